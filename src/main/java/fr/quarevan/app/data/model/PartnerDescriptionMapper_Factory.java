package fr.quarevan.app.data.model;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;

import android.content.res.Resources;

/**
 * This class is a Factory for creating instances of {@link PartnerDescriptionMapper} and injecting
 * the stored data as dependencies.
 *
 * @see fr.quarevan.app.data.model.PartnerDescriptionMapper
 */
public final class PartnerDescriptionMapper_Factory implements Provider {
    /**
     * Dependency of the type {@link Resources} that will be injected in {@link
     * PartnerDescriptionMapper}.
     */
    public final InstanceFactory resourcesProvider;

    /** Creates a factory that providers instances of {@link PartnerDescriptionMapper}. */
    public PartnerDescriptionMapper_Factory(InstanceFactory resourcesProvider) {
        // Only the holder is stored; its instance is read on each get() call, not here.
        this.resourcesProvider = resourcesProvider;
    }

    /**
     * @return A new instance of {@link PartnerDescriptionMapper} with {@link Resources} injected.
     */
    @Override
    public final Object get() {
        // Builds a new mapper on every call. The holder's instance must be a Resources, or the
        // cast throws ClassCastException.
        return new PartnerDescriptionMapper((Resources) resourcesProvider.get());
    }
}
