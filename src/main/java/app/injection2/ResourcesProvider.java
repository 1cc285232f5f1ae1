/*
 * Dagger factory that combines Resources from one provider and a DebugMenuViewModel from a
 * ContextProvider into a new UserListAction on each get.
 */
package app.injection2;

import android.content.res.Resources;

public final class ResourcesProvider implements dagger.internal.Factory {
    public final dagger.internal.Provider resourcesProvider;

    public ResourcesProvider(dagger.internal.Provider resourcesProvider, ContextProvider contextProvider) {
        this.resourcesProvider = resourcesProvider;
        this.contextProvider = contextProvider;
    }

    public final ContextProvider contextProvider;

    @Override
    public final Object get() {
        Resources resources = (Resources) resourcesProvider.get();
        // Each get calls contextProvider.get, which builds a fresh DebugMenuViewModel, so no
        // DebugMenuViewModel is shared between UserListAction objects.
        DebugMenuViewModel debugMenuViewModel = (DebugMenuViewModel) contextProvider.get();
        return new UserListAction(resources, debugMenuViewModel);
    }
}
