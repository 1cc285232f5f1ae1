package homemap2;

import android.content.DialogInterface;

import fr.quarevan.app.ui.module.home.map.HomeMapAction;
import fr.quarevan.app.ui.module.home.map.HomeMapFragment;

/**
 * Sends HomeMapAction.DialogConfirm to the fragment's view model on any click, ignoring both the
 * dialog and the button index. The view model is looked up when the click happens.
 */
public final class DialogConfirmClickListener implements DialogInterface.OnClickListener {
    public final HomeMapFragment $dispatchHelper;

    public DialogConfirmClickListener(HomeMapFragment homeMapFragment) {
        this.$dispatchHelper = homeMapFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        $dispatchHelper.getViewModel().onAction(HomeMapAction.DialogConfirm.INSTANCE);
    }
}
