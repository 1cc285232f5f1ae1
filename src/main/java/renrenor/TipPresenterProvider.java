/*
 * A dagger Factory that builds a new TipPresenter on every get() call, using whatever Resources
 * the wrapped provider returns at that moment. The provider's result is cast to Resources, so any
 * other type fails with ClassCastException.
 */
package renrenor;

import android.content.res.Resources;

import fr.quarevan.app.ui.module.tip.TipPresenter;

public final class TipPresenterProvider implements dagger.internal.Factory<Object> {
    public final dagger.internal.Provider<?> resourcesProvider;

    public TipPresenterProvider(dagger.internal.Provider<?> resourcesProvider) {
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public final Object get() {
        Resources resources = (Resources) resourcesProvider.get();
        TipPresenter tipPresenter = new TipPresenter(resources);
        return tipPresenter;
    }
}
