package booking.edit.callbacks;

/**
 * Holds one Vb.f_2 reference, set once at construction.
 */
public final class ViewModelHolder {

    public final Vb.f_2 factory;

    public ViewModelHolder(Vb.f_2 factory) {
        this.factory = factory;
    }
}
