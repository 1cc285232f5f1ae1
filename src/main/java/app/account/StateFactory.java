/*
 * Builds a new TokenRepository on every get() from a BaseUrlHolder, the payment, booking and
 * hail-match APIs and the request executor supplied by five providers. The shared
 * BasicAuth.INSTANCE is passed last.
 */
package app.account;

import app.data.api2.BookingApi;
import app.data.api2.HailMatchApi;
import app.data.api2.PaymentApi;
import app.network.BaseUrlHolder;
import network.BookingApiFactory;
import network.HailMatchApiFactory;
import network.PaymentApiFactory;
import api.ApiRequestExecutor;
import api.BasicAuth;
import request.RequestExecutorFactory;

public final class StateFactory implements javax.inject.Provider {
    /**
     * The constructor accepts a raw Provider. A provider of another type therefore surfaces as a
     * ClassCastException in get(), not at construction.
     */
    public final javax.inject.Provider<BaseUrlHolder> baseUrlHolderProvider;
    public final PaymentApiFactory paymentApiProvider;
    public final BookingApiFactory bookingApiProvider;
    public final HailMatchApiFactory hailMatchApiProvider;
    public final RequestExecutorFactory requestExecutorProvider;

    public StateFactory(javax.inject.Provider provider, PaymentApiFactory provider2, BookingApiFactory provider3, HailMatchApiFactory provider4, RequestExecutorFactory provider5) {
        this.baseUrlHolderProvider = provider;
        this.paymentApiProvider = provider2;
        this.bookingApiProvider = provider3;
        this.hailMatchApiProvider = provider4;
        this.requestExecutorProvider = provider5;
    }

    @Override
    public final Object get() {
        // All five providers are queried on every call.
        return new TokenRepository(
                this.baseUrlHolderProvider.get(),
                (PaymentApi)this.paymentApiProvider.get(),
                (BookingApi)this.bookingApiProvider.get(),
                (HailMatchApi)this.hailMatchApiProvider.get(),
                (ApiRequestExecutor)this.requestExecutorProvider.get(),
                BasicAuth.INSTANCE
        );
    }
}
