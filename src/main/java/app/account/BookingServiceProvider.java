package app.account;

import app.service.BookingService;

/** Provides the taxi-radar BookingService that the graph binds. */
public final class BookingServiceProvider implements javax.inject.Provider {
    public final javax.inject.Provider<BookingService> bookingServiceProvider;

    public BookingServiceProvider(javax.inject.Provider<BookingService> bookingServiceProvider) {
        this.bookingServiceProvider = bookingServiceProvider;
    }

    @Override
    public final Object get() {
        return bookingServiceProvider.get();
    }
}
