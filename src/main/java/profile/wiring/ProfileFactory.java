package profile.wiring;

import Vb.e_2;
import Vb.i_2;

import android.content.res.Resources;

/**
 * Each get() builds a new AccountLabelHelper from the provider's current Resources, so nothing is
 * cached between calls.
 */
public final class ProfileFactory implements e_2 {

    public final i_2 resourcesProvider;

    public ProfileFactory(i_2 resourcesProvider) {
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public final Object get() {
        Resources resources = (Resources) resourcesProvider.get();
        return new fr.quarevan.app.ui.module.user.profile.AccountLabelHelper(resources);
    }
}
