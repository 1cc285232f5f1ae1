/*
 * Builds a new AccountUiModelMapper from Resources each time get is called;
 * AccountListFragmentFactory uses it as its mapper source.
 */
package app.wrappers;

import android.content.res.Resources;

import fr.quarevan.app.ui.module.user.list.AccountUiModelMapper;

public final class ResourcesAccountListProvider implements dagger.internal.Factory {
    public final dagger.internal.Provider resourcesProvider;

    public ResourcesAccountListProvider(dagger.internal.Provider resourcesProvider) {
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public Object get() {
        // The provider's value must be Resources, or the cast throws.
        return new AccountUiModelMapper((Resources) this.resourcesProvider.get());
    }
}
