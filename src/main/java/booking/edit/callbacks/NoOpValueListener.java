package booking.edit.callbacks;

/**
 * Discards every option change; calling it never has any effect.
 */
public final class NoOpValueListener implements OptionChangeListener {
    @Override
    public final void onOptionChanged(String key, boolean checked) {
    }
}
