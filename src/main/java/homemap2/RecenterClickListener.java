package homemap2;

import android.view.View;

import fr.quarevan.app.ui.module.home.map.HomeMapAction;
import fr.quarevan.app.ui.module.home.map.HomeMapFragment;

/**
 * Maps a click on any view it is attached to onto HomeMapAction.Recenter for the fragment's view
 * model; the clicked view is ignored.
 */
public final class RecenterClickListener implements View.OnClickListener {
    public final HomeMapFragment $dispatchHelper;

    public RecenterClickListener(HomeMapFragment homeMapFragment) {
        this.$dispatchHelper = homeMapFragment;
    }

    @Override
    public final void onClick(View view) {
        $dispatchHelper.getViewModel().onAction(HomeMapAction.Recenter.INSTANCE);
    }
}
