package app.account;

import dagger.internal.Factory;
import javax.inject.Provider;

/** Hands on the graph's BookingUpdater on every get() call. */
public final class BookingUpdaterProvider implements Factory {
    public final Provider<BookingUpdater> delegateProvider;

    public BookingUpdaterProvider(Provider<BookingUpdater> delegateProvider) {
        this.delegateProvider = delegateProvider;
    }

    @Override
    public final Object get() {
        return this.delegateProvider.get();
    }
}
