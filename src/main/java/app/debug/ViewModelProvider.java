package app.debug;

import app.graph.GraphComponent;

/**
 * Each get builds a new DebugConfigurationFragment, and all of them share this one
 * ContentProviderFactory.
 */
public final class ViewModelProvider implements Vb.e_2 {
    public final ContentProviderFactory factory;
    public final Vb.f_2 provider;

    public ViewModelProvider(ContentProviderFactory factory, Vb.f_2 provider) {
        this.factory = factory;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        // Throws ClassCastException unless the stored value is a GraphComponent.ViewModelHolder.
        GraphComponent.ViewModelHolder viewModelHolder = (GraphComponent.ViewModelHolder) this.provider.b;
        return new DebugConfigurationFragment(factory, viewModelHolder);
    }
}
