/*
 * Implements ValueListener by ignoring both the key and the checked flag.
 */
package booking.edit.callbacks;

public final class NoOpValueListener implements ValueListener {
    @Override
    public final void onValue(String key, boolean checked) {
    }
}
