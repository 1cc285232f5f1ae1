/*
 * Dagger factory that reads Android Resources from the wrapped provider and wraps them in a new
 * DropOffResources on every get call, with nothing cached between calls.
 */
package dropoff;

import android.content.res.Resources;

public final class ResourcesProvider implements dagger.internal.Factory {
    public final dagger.internal.Provider resourcesProvider;

    public ResourcesProvider(dagger.internal.Provider contextProvider) {
        this.resourcesProvider = contextProvider;
    }

    @Override
    public final Object get() {
        Resources resources = (Resources) this.resourcesProvider.get();
        return new DropOffResources(resources);
    }
}
