package dradadex;

import android.content.res.Resources;

import fr.quarevan.app.ui.module.home.overlays.preorder.PreOrderPresenter;

import Vb.e_2;
import Vb.i_2;

public final class PreOrderPresenterProvider implements e_2
{

    public final i_2 resourcesProvider;

    public PreOrderPresenterProvider(i_2 resourcesProvider) {
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public final Object get() {
        return new PreOrderPresenter((Resources) this.resourcesProvider.get());
    }
}
