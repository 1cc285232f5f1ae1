/*
 * Dagger factory whose get reads Resources from the provider on every call and returns a new
 * AccountLabelHelper, so no instance is cached. A provider that yields another type fails the
 * Resources cast.
 */
package profile.wiring;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.res.Resources;

public final class ProfileFactory implements Factory {

    public final Provider resourcesProvider;

    public ProfileFactory(Provider resourcesProvider) {
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public final Object get() {
        Resources resources = (Resources) resourcesProvider.get();
        return new fr.quarevan.app.ui.module.user.profile.AccountLabelHelper(resources);
    }
}
