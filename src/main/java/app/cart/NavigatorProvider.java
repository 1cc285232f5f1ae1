package app.cart;

import app.log.Logger;
import app.service.BookingRepository;

/** Builds the cart update of the address view model ({@code app.injection2.ScreenFactory}). */
public final class NavigatorProvider implements dagger.internal.Factory {
    public final dagger.internal.Provider loggerProvider;
    public final dagger.internal.Provider orderRepositoryProvider;

    public NavigatorProvider(dagger.internal.Provider loggerProvider, dagger.internal.Provider orderRepositoryProvider) {
        this.loggerProvider = loggerProvider;
        this.orderRepositoryProvider = orderRepositoryProvider;
    }

    @Override
    public final Object get() {
        return new CartUseCase((Logger) loggerProvider.get(), (BookingRepository) orderRepositoryProvider.get());
    }
}
