package fr.quarevan.app.ui.module.booking.detail;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import navigator.ExternalNavigator;

/**
 * This class is a Factory for creating instances of {@link BookingDetailFragment} and injecting the
 * stored data as dependencies.
 *
 * @see BookingDetailFragment
 */
public final class BookingDetailFragment_Factory implements Provider {
    /**
     * Dependency of the type {@link ExternalNavigator.LoyaltyComponent} that will be injected in {@link
     * BookingDetailFragment}.
     */
    public final InstanceFactory presenterProvider;

    /**
     * Dependency of the type {@link BookingDetailViewModel.ViewModelFactory} that will be injected in {@link
     * BookingDetailFragment}.
     */
    public final InstanceFactory argsProvider;

    /** Creates a factory that providers instances of {@link BookingDetailFragment}. */
    public BookingDetailFragment_Factory(
            InstanceFactory presenterProvider, InstanceFactory argsProvider) {
        // Only the two holders are stored; their instances are read on each get() call.
        this.presenterProvider = presenterProvider;
        this.argsProvider = argsProvider;
    }

    /**
     * @return A new instance of {@link BookingDetailFragment} with {@link ExternalNavigator.LoyaltyComponent},
     *     {@link BookingDetailViewModel.ViewModelFactory} injected.
     */
    @Override
    public final Object get() {
        // Returns a new fragment per call. Both holders' instances must already be set to the cast
        // types, or this throws ClassCastException.
        return new BookingDetailFragment((ExternalNavigator.LoyaltyComponent) presenterProvider.get(),
                (BookingDetailViewModel.ViewModelFactory) argsProvider.get());
    }
}
