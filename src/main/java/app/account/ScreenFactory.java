/*
 * Builds a new BookingRepository on every get() from two BookingApi sources, a FollowApi, the
 * request executor and a BookingDetailMapper supplied by its providers. It adds the shared
 * BasicAuth.INSTANCE and AcsErrorMapper.INSTANCE.
 */
package app.account;

import app.data.api2.BookingApi;
import app.data.api2.FollowApi;
import bookingapi.SecondaryBookingApiFactory;
import app.data.mapper.AcsErrorMapper;
import app.data.mapper.BookingDetailMapper;
import app.data.mapper.ClientProvider;
import network.BookingApiFactory;
import network.FollowApiFactory;
import api.ApiRequestExecutor;
import api.BasicAuth;
import request.RequestExecutorFactory;

public final class ScreenFactory implements javax.inject.Provider {
    public final BookingApiFactory bookingApiProvider;
    public final FollowApiFactory followApiProvider;
    /**
     * In get(), both booking sources are cast to BookingApi, so exchanging them in the argument
     * list would still compile. Position alone decides which one BookingRepository receives first
     * and which third.
     */
    public final SecondaryBookingApiFactory secondBookingApiProvider;
    public final RequestExecutorFactory requestExecutorProvider;
    /**
     * clientProvider supplies the BookingDetailMapper.
     */
    public final ClientProvider clientProvider;

    public ScreenFactory(BookingApiFactory provider, FollowApiFactory provider2, SecondaryBookingApiFactory provider3, RequestExecutorFactory provider4, ClientProvider provider5) {
        this.bookingApiProvider = provider;
        this.followApiProvider = provider2;
        this.secondBookingApiProvider = provider3;
        this.requestExecutorProvider = provider4;
        this.clientProvider = provider5;
    }

    @Override
    public final Object get() {
        return new BookingRepository(
                (BookingApi)this.bookingApiProvider.get(),
                (FollowApi)this.followApiProvider.get(),
                (BookingApi)this.secondBookingApiProvider.get(),
                (ApiRequestExecutor)this.requestExecutorProvider.get(),
                BasicAuth.INSTANCE,
                (BookingDetailMapper)this.clientProvider.get(),
                AcsErrorMapper.INSTANCE
        );
    }
}
