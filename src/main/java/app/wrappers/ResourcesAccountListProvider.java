package app.wrappers;

import android.content.res.Resources;

import fr.quarevan.app.ui.module.user.list.AccountUiModelMapper;

public final class ResourcesAccountListProvider implements Vb.e_2 {
    public final Vb.i_2 resourcesProvider;

    public ResourcesAccountListProvider(Vb.i_2 resourcesProvider) {
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public Object get() {
        // Builds a new mapper on every call from the Resources the provider currently supplies.
        return new AccountUiModelMapper((Resources) this.resourcesProvider.get());
    }
}
