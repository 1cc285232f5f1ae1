/*
 * Builds a new PoiRepository on every get() from the POI API, the request executor and a
 * MeetingPointFactory, which come from the three injected providers. It adds the shared
 * BasicAuth.INSTANCE and fresh PoiTypeMapper and TwsBooleanMapper instances.
 */
package app.account;

import app.data.api2.PoiApi;
import app.tws.TwsBooleanMapper;
import app.data.mapper.ConverterProvider;
import app.data.mapper.MeetingPointFactory;
import app.data.mapper.PoiTypeMapper;
import network.PoiApiFactory;
import api.ApiRequestExecutor;
import api.BasicAuth;
import request.RequestExecutorFactory;

public final class ControllerFactory implements javax.inject.Provider {
    public final PoiApiFactory poiApiProvider;
    public final RequestExecutorFactory requestExecutorProvider;
    public final ConverterProvider converterProvider;

    public ControllerFactory(PoiApiFactory provider, RequestExecutorFactory provider2, ConverterProvider provider3) {
        this.poiApiProvider = provider;
        this.requestExecutorProvider = provider2;
        this.converterProvider = provider3;
    }

    @Override
    public final Object get() {
        // The providers are queried in argument order. converterProvider's value must be a
        // MeetingPointFactory, or the cast throws ClassCastException.
        return new PoiRepository(
                (PoiApi)this.poiApiProvider.get(),
                (ApiRequestExecutor)this.requestExecutorProvider.get(),
                BasicAuth.INSTANCE,
                (MeetingPointFactory)this.converterProvider.get(),
                new PoiTypeMapper(),
                new TwsBooleanMapper()
        );
    }
}
