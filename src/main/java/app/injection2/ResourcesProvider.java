package app.injection2;

import android.content.res.Resources;

public final class ResourcesProvider implements Vb.e_2 {
    public final Vb.i_2 resourcesProvider;

    public ResourcesProvider(Vb.i_2 resourcesProvider, ContextProvider contextProvider) {
        this.resourcesProvider = resourcesProvider;
        this.contextProvider = contextProvider;
    }

    public final ContextProvider contextProvider;

    @Override
    public final Object get() {
        Resources resources = (Resources) resourcesProvider.get();
        DebugMenuViewModel debugMenuViewModel = (DebugMenuViewModel) contextProvider.get();
        return new UserListAction(resources, debugMenuViewModel);
    }
}
