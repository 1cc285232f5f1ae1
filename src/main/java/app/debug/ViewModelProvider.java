/*
 * Builds a new DebugConfigurationFragment from two pieces: the ContentProviderFactory itself, so
 * that the view model is built later, and a GraphComponent.ViewModelHolder read from an
 * InstanceFactory.
 */
package app.debug;

import app.graph.GraphComponent;

public final class ViewModelProvider implements dagger.internal.Factory {
    public final ContentProviderFactory factory;
    public final dagger.internal.InstanceFactory provider;

    public ViewModelProvider(ContentProviderFactory factory, dagger.internal.InstanceFactory provider) {
        this.factory = factory;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        // The cast fails at get() time if the instance factory holds another type.
        GraphComponent.ViewModelHolder viewModelHolder = (GraphComponent.ViewModelHolder) this.provider.get();
        return new DebugConfigurationFragment(factory, viewModelHolder);
    }
}
