/*
 * Builds a new ConnectRepository on every get(). It passes the shared BasicAuth.INSTANCE first,
 * then the request executor, the partner API, the hail-match API and the AppDependencies from the
 * four injected providers.
 */
package app.account;

import app.data.api2.HailMatchApi;
import app.data.api2.PartnerApi;
import dagger.internal.InstanceFactory;
import app.data.mapper.ApiProvider;
import app.data.mapper.AppDependencies;
import network.HailMatchApiFactory;
import api.ApiRequestExecutor;
import api.BasicAuth;
import request.RequestExecutorFactory;

public final class HandlerFactory implements javax.inject.Provider {
    public final RequestExecutorFactory requestExecutorProvider;
    /**
     * A Dagger InstanceFactory whose held instance is cast to PartnerApi in get(). Any other type
     * there throws ClassCastException.
     */
    public final InstanceFactory contextHolder;
    public final HailMatchApiFactory hailMatchApiProvider;
    /**
     * apiProvider supplies the AppDependencies argument.
     */
    public final ApiProvider apiProvider;

    public HandlerFactory(RequestExecutorFactory provider, InstanceFactory contextHolder, HailMatchApiFactory provider3, ApiProvider provider4) {
        this.requestExecutorProvider = provider;
        this.contextHolder = contextHolder;
        this.hailMatchApiProvider = provider3;
        this.apiProvider = provider4;
    }

    @Override
    public final Object get() {
        return new ConnectRepository(
                BasicAuth.INSTANCE,
                (ApiRequestExecutor)this.requestExecutorProvider.get(),
                (PartnerApi)this.contextHolder.get(),
                (HailMatchApi)this.hailMatchApiProvider.get(),
                (AppDependencies)this.apiProvider.get()
        );
    }
}
