/*
 * Builds a new SourceLoader on every get() from the request executor, the address API, the Places
 * client and an AddressMapper supplied by its providers. It adds the GeoApiContext held by
 * GeoApiContextFactory, the shared PlaceAddressUtils.INSTANCE and a fresh TwsBooleanMapper. No
 * BasicAuth is passed.
 */
package app.account;

import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.maps.GeoApiContext;

import app.data.api2.AddressApi;
import app.tws.TwsBooleanMapper;
import app.injection3.GeoApiContextFactory;
import app.data.mapper.AddressComponentsKt;
import app.data.mapper.AddressMapper;
import app.data.mapper.PairProvider;
import app.data.mapper.PlaceAddressUtils;
import network.AddressApiFactory;
import api.ApiRequestExecutor;
import request.RequestExecutorFactory;

public final class PlacesFactory implements javax.inject.Provider {
    public final RequestExecutorFactory requestExecutorProvider;
    public final AddressApiFactory addressApiProvider;
    /**
     * The constructor accepts a raw Provider. A provider whose value is not a PlacesClient
     * therefore fails with ClassCastException in get(), not at construction.
     */
    public final javax.inject.Provider<PlacesClient> placesClientProvider;
    public final PairProvider pairProvider;

    public PlacesFactory(RequestExecutorFactory provider, AddressApiFactory provider2, javax.inject.Provider provider3, PairProvider provider4) {
        this.requestExecutorProvider = provider;
        this.addressApiProvider = provider2;
        this.placesClientProvider = provider3;
        this.pairProvider = provider4;
    }

    @Override
    public final Object get() {
        // The GeoApiContext is read from the static GeoApiContextHolder.getInstance() on each call
        // rather than from an injected provider.
        return new SourceLoader(
                (ApiRequestExecutor)this.requestExecutorProvider.get(),
                (AddressApi)this.addressApiProvider.get(),
                (GeoApiContext)GeoApiContextFactory.GeoApiContextHolder.getInstance().get(),
                this.placesClientProvider.get(),
                (AddressMapper)this.pairProvider.get(),
                PlaceAddressUtils.INSTANCE,
                new TwsBooleanMapper()
        );
    }
}
