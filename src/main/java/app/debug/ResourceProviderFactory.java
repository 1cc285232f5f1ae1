package app.debug;

import android.content.res.Resources;

import brand.AppBrand;
import app.devsettings.OrderTrackingStubsHolder;

/**
 * Builds a new TrackingDependencies on every get call, so callers never share one instance through
 * this factory.
 */
public final class ResourceProviderFactory implements Vb.e_2 {
    public final Vb.i_2 resourcesProvider;
    public final Vb.i_2 themeProvider;
    public final Vb.i_2 stringProvider;
    public final fk.a_2<OrderTrackingStubsHolder> repositoryProvider;

    public ResourceProviderFactory(Vb.i_2 resourcesProvider, Vb.i_2 themeProvider, Vb.i_2 stringProvider, fk.a_2<OrderTrackingStubsHolder> repositoryProvider) {
        this.resourcesProvider = resourcesProvider;
        this.themeProvider = themeProvider;
        this.stringProvider = stringProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public final Object get() {
        // The three untyped providers must yield Resources, AppBrand and String in that order, or
        // these casts throw ClassCastException.
        Resources resources = (Resources) this.resourcesProvider.get();
        AppBrand appBrand = (AppBrand) this.themeProvider.get();
        String defaultTwsBaseUrl = (String) this.stringProvider.get();
        OrderTrackingStubsHolder orderTrackingStubsHolder = this.repositoryProvider.get();
        // The String from the third provider becomes the default TWS base URL argument.
        return new TrackingDependencies(resources, appBrand, defaultTwsBaseUrl, orderTrackingStubsHolder);
    }
}
