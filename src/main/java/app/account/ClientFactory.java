/*
 * Builds a new DiscountCodeRepository on every get(). The request executor and the discount-code
 * API come from the two injected factories, and the shared BasicAuth.INSTANCE and a fresh
 * DiscountCodeMapperKt are added.
 */
package app.account;

import app.data.api2.DiscountCodeApi;
import app.data.mapper.DiscountCodeMapperKt;
import network.DiscountCodeApiFactory;
import api.ApiRequestExecutor;
import api.BasicAuth;
import request.RequestExecutorFactory;

public final class ClientFactory implements javax.inject.Provider {
    public final RequestExecutorFactory requestExecutorProvider;
    public final DiscountCodeApiFactory discountCodeApiProvider;

    /**
     * Both factories are only stored here. They are asked for instances each time get() runs, not
     * when this object is built.
     */
    public ClientFactory(RequestExecutorFactory provider, DiscountCodeApiFactory provider2) {
        this.requestExecutorProvider = provider;
        this.discountCodeApiProvider = provider2;
    }

    @Override
    public final Object get() {
        // The api is passed last, after BasicAuth and a new DiscountCodeMapperKt.
        return new DiscountCodeRepository(
                (ApiRequestExecutor)this.requestExecutorProvider.get(),
                BasicAuth.INSTANCE,
                new DiscountCodeMapperKt(),
                (DiscountCodeApi)this.discountCodeApiProvider.get()
        );
    }
}
