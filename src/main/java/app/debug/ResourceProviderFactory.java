/*
 * Builds a new TrackingDependencies on every get() from four injected values: Resources, AppBrand,
 * a String passed as the default base URL, and an OrderTrackingStubsHolder. ContentProviderFactory
 * holds an instance of this factory and calls it each time it builds a DebugConfigViewModel, so no
 * TrackingDependencies is shared between view models through this factory.
 */
package app.debug;

import android.content.res.Resources;

import brand.AppBrand;
import app.tracking.OrderTrackingStubsHolder;

public final class ResourceProviderFactory implements dagger.internal.Factory {
    /**
     * This is an untyped provider whose result is cast to Resources. The next two are cast to
     * AppBrand and String.
     */
    public final dagger.internal.Provider resourcesProvider;
    public final dagger.internal.Provider themeProvider;
    public final dagger.internal.Provider stringProvider;
    public final javax.inject.Provider<OrderTrackingStubsHolder> repositoryProvider;

    public ResourceProviderFactory(dagger.internal.Provider resourcesProvider, dagger.internal.Provider themeProvider, dagger.internal.Provider stringProvider, javax.inject.Provider<OrderTrackingStubsHolder> repositoryProvider) {
        this.resourcesProvider = resourcesProvider;
        this.themeProvider = themeProvider;
        this.stringProvider = stringProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public final Object get() {
        // The casts happen at get() time, so a misbound provider throws ClassCastException here,
        // not when the factory is constructed.
        Resources resources = (Resources) this.resourcesProvider.get();
        AppBrand appBrand = (AppBrand) this.themeProvider.get();
        String defaultTwsBaseUrl = (String) this.stringProvider.get();
        OrderTrackingStubsHolder orderTrackingStubsHolder = this.repositoryProvider.get();
        // The arguments are positional: resources, brand, base URL string, then stubs holder.
        return new TrackingDependencies(resources, appBrand, defaultTwsBaseUrl, orderTrackingStubsHolder);
    }
}
