package fr.quarevan.app.ui.module.booking.edit;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import shared.SharedViewModelProvider;

/**
 * This class is a Factory for creating instances of {@link BookingEditionFragment} and injecting
 * the stored data as dependencies.
 *
 * @see fr.quarevan.app.ui.module.booking.edit.BookingEditionFragment
 */
public final class BookingEditionFragment_Factory implements Provider {
    /**
     * Dependency of the type {@link BrilaNoViewModel.BrilaNoViewModelFactory} that will be injected
     * in {@link BookingEditionFragment}.
     */
    public final InstanceFactory presenterProvider;

    /**
     * Dependency of the type {@link BookingEditionDialog.DialogFactory} that will be injected
     * in {@link BookingEditionFragment}.
     */
    public final InstanceFactory argsProvider;

    /**
     * Creates a factory that providers instances of {@link BookingEditionFragment}.
     */
    public BookingEditionFragment_Factory(InstanceFactory presenterProvider,
                                          InstanceFactory argsProvider) {
        // Only the holders are stored; their instances are read on each get() call.
        this.presenterProvider = presenterProvider;
        this.argsProvider = argsProvider;
    }

    /**
     * @return A new instance of {@link BookingEditionFragment} with {@link BrilaNoViewModel.BrilaNoViewModelFactory}
     * and {@link BookingEditionDialog.DialogFactory} dialogs injected.
     */
    @Override
    public final Object get() {
        // Returns a new fragment per call. The shared view model provider is always the same
        // Default.INSTANCE and is not injected. A holder instance of another type throws
        // ClassCastException.
        return new BookingEditionFragment(
                (BrilaNoViewModel.Factory) presenterProvider.get(),
                (BookingEditionDialog.DialogFactory) argsProvider.get(),
                SharedViewModelProvider.Default.INSTANCE
        );
    }
}
