package app.login;

import android.content.res.Resources;

import Vb.i_2;

public final class ResourcesProvider implements Vb.e_2 {
    public final i_2 resources;

    public ResourcesProvider(i_2 resources) {
        this.resources = resources;
    }

    @Override
    public final Object get() {
        // Each call wraps the provided Resources in a new LoginResources.
        Resources resources = (Resources) this.resources.get();
        return new LoginResources(resources);
    }
}
