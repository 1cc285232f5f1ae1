package app.account;

import dagger.internal.Factory;
import javax.inject.Provider;

/** Hands on the graph's BookingRepository (the bookings' backend source) on every get() call. */
public final class ChatRepositoryProvider implements Factory {
    public final Provider<BookingRepository> delegateProvider;

    public ChatRepositoryProvider(Provider<BookingRepository> delegateProvider) {
        this.delegateProvider = delegateProvider;
    }

    @Override
    public final Object get() {
        return this.delegateProvider.get();
    }
}
