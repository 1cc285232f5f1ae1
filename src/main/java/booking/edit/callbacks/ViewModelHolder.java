package booking.edit.callbacks;

import dagger.internal.InstanceFactory;

/**
 * Holds one InstanceFactory reference, set once at construction.
 */
public final class ViewModelHolder {

    public final InstanceFactory factory;

    public ViewModelHolder(InstanceFactory factory) {
        this.factory = factory;
    }
}
