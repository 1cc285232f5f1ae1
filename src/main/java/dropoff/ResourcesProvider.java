package dropoff;

import android.content.res.Resources;

/**
 * Each get wraps the provided Resources in a new DropOffResources instance.
 */
public final class ResourcesProvider implements Vb.e_2 {
    public final Vb.i_2 resourcesProvider;

    public ResourcesProvider(Vb.i_2 contextProvider) {
        this.resourcesProvider = contextProvider;
    }

    @Override
    public final Object get() {
        Resources resources = (Resources) this.resourcesProvider.get();
        return new DropOffResources(resources);
    }
}
