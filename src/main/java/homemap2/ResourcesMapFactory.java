/*
 * Builds a new EtaUiMapper on every get(), combining Resources and an AddressTextResolver from two
 * providers with a fresh ClockImpl.
 */
package homemap2;

import android.content.res.Resources;

import app.injection2.AddressTextResolver;
import app.injection2.ContextProvider;
import fr.quarevan.app.ui.module.home.map.EtaUiMapper;
import geo.ClockImpl;

/**
 * Factory for {@link EtaUiMapper}.
 */
public final class ResourcesMapFactory implements dagger.internal.Factory {
    public final dagger.internal.Provider $dispatchHelper;
    public final ContextProvider mySubscriptionId;

    public ResourcesMapFactory(dagger.internal.Provider ContextProvider, ContextProvider ContextProvider2) {
        this.$dispatchHelper = ContextProvider;
        this.mySubscriptionId = ContextProvider2;
    }

    @Override
    public final Object get() {
        // Both provider results are cast, so a provider yielding another type throws
        // ClassCastException here. No instance is cached between calls.
        return new EtaUiMapper((Resources) $dispatchHelper.get(), new ClockImpl(), (AddressTextResolver) mySubscriptionId.get());
    }
}
