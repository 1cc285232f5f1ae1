package app.login;

import android.content.res.Resources;

import dagger.internal.Provider;

public final class ResourcesProvider implements dagger.internal.Factory {
    public final Provider resources;

    public ResourcesProvider(Provider resources) {
        this.resources = resources;
    }

    @Override
    public final Object get() {
        // Each call wraps the provided Resources in a new LoginResources.
        Resources resources = (Resources) this.resources.get();
        return new LoginResources(resources);
    }
}
