/*
 * Builds a new DatadogEnvironmentNameFactory on each get call by combining a ResourceSupplier from
 * the SessionFactory with Resources from the instance holder. ContextProviderFactory reads it
 * through its cacheProvider field.
 */
package app.datadog;

import android.content.res.Resources;

import app.session.ResourceSupplier;
import app.session.SessionFactory;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class ResourceProviderFactory implements Provider {
    /**
     * This field yields the ResourceSupplier, not strings, and the next field yields the
     * Resources, as the casts in get show.
     */
    public final SessionFactory stringProvider;
    public final InstanceFactory resourcesProvider;

    public ResourceProviderFactory(SessionFactory sessionFactory, InstanceFactory contextHolder) {
        this.stringProvider = sessionFactory;
        this.resourcesProvider = contextHolder;
    }

    @Override
    public final Object get() {
        SessionFactory sessionFactory = this.stringProvider;
        ResourceSupplier supplier = (ResourceSupplier) sessionFactory.get();
        InstanceFactory contextHolder = this.resourcesProvider;
        Resources resources = (Resources) contextHolder.get();

        DatadogEnvironmentNameFactory nameFactory = new DatadogEnvironmentNameFactory(supplier, resources);
        return nameFactory;
    }
}
