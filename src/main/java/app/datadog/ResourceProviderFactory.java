package app.datadog;

import android.content.res.Resources;

import app.session.ResourceSupplier;
import app.session.SessionFactory;
import di.ContextHolder;
import di.Provider;

public final class ResourceProviderFactory implements Provider {
    public final SessionFactory stringProvider;
    public final ContextHolder resourcesProvider;

    public ResourceProviderFactory(SessionFactory sessionFactory, ContextHolder contextHolder) {
        this.stringProvider = sessionFactory;
        this.resourcesProvider = contextHolder;
    }

    @Override
    public final Object get() {
        SessionFactory sessionFactory = this.stringProvider;
        ResourceSupplier supplier = (ResourceSupplier) sessionFactory.get();
        ContextHolder contextHolder = this.resourcesProvider;
        Resources resources = (Resources) contextHolder.value;

        DatadogEnvironmentNameFactory nameFactory = new DatadogEnvironmentNameFactory(supplier, resources);
        return nameFactory;
    }
}
