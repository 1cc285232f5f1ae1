package homemap2;

import android.content.DialogInterface;

import fr.quarevan.app.ui.module.home.map.HomeMapAction;
import fr.quarevan.app.ui.module.home.map.HomeMapFragment;

/**
 * Forwards a dialog cancel to the home map view model as HomeMapAction.DialogCancel. The dialog
 * argument is not used, and the view model is fetched from the fragment on each cancel.
 */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final HomeMapFragment $dispatchHelper;

    public DialogCancelListener(HomeMapFragment homeMapFragment) {
        this.$dispatchHelper = homeMapFragment;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        $dispatchHelper.getViewModel().onAction(HomeMapAction.DialogCancel.INSTANCE);
    }
}
