/*
 * Dagger factory that builds a new PreOrderPresenter on every get() from the Resources its
 * provider supplies.
 */
package dradadex;

import android.content.res.Resources;

import fr.quarevan.app.ui.module.home.overlays.preorder.PreOrderPresenter;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PreOrderPresenterProvider implements Factory<PreOrderPresenter>
{

    public final Provider<Resources> resourcesProvider;

    public PreOrderPresenterProvider(Provider<Resources> resourcesProvider) {
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public final PreOrderPresenter get() {
        // Resources are fetched from the provider on each call, not held, so each presenter gets
        // the provider's current value.
        return new PreOrderPresenter((Resources) this.resourcesProvider.get());
    }
}
