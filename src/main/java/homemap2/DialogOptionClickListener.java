package homemap2;

import android.content.DialogInterface;

import fr.quarevan.app.ui.module.home.map.HomeMapAction;
import fr.quarevan.app.ui.module.home.map.HomeMapFragment;

/**
 * Turns a dialog button click into HomeMapAction.DialogOption for the fragment's view model. The
 * button that fired is not checked, so any button routed here sends the same action.
 */
public final class DialogOptionClickListener implements DialogInterface.OnClickListener {
    public final HomeMapFragment $dispatchHelper;

    public DialogOptionClickListener(HomeMapFragment homeMapFragment) {
        this.$dispatchHelper = homeMapFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        $dispatchHelper.getViewModel().onAction(HomeMapAction.DialogOption.INSTANCE);
    }
}
