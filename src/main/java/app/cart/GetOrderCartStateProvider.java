package app.cart;

import app.service.BookingRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/** Builds a new GetOrderCartStateInteractor over the order repository on every get() call. */
public final class GetOrderCartStateProvider implements Factory {
    public final Provider<BookingRepository> orderRepositoryProvider;

    public GetOrderCartStateProvider(Provider<BookingRepository> orderRepositoryProvider) {
        this.orderRepositoryProvider = orderRepositoryProvider;
    }

    @Override
    public final Object get() {
        return new GetOrderCartStateInteractor(this.orderRepositoryProvider.get());
    }
}
