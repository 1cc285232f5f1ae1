package app.cart;

import app.service.BookingRepository;

/** Builds the cart state reading of the address view model ({@code app.injection2.ScreenFactory}). */
public final class AccountRepository implements dagger.internal.Factory {
    public final dagger.internal.Provider orderRepositoryProvider;

    public AccountRepository(dagger.internal.Provider orderRepositoryProvider) {
        this.orderRepositoryProvider = orderRepositoryProvider;
    }

    @Override
    public final Object get() {
        return new GetOrderCartStateInteractor((BookingRepository) orderRepositoryProvider.get());
    }
}
