/*
 * Converts a dialog dismissal into a negative decision for the fragment's view model, using the
 * values held by the submit listener.
 */
package dalritro;

import android.content.DialogInterface;

import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroAction;
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroFragment;
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroViewModel;

import kotlin.reflect.KProperty;

public final class DalriTroDismissListener implements DialogInterface.OnDismissListener {
    public final DalriTroFragment fragment;
    public final DalriTroViewModel.SubmitListener submitListener;

    public DalriTroDismissListener(DalriTroFragment fragment, DalriTroViewModel.SubmitListener submitListener) {
        this.fragment = fragment;
        this.submitListener = submitListener;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        KProperty[] properties = DalriTroFragment.bindingProperties;
        // The action matches the cancel listener's: false plus first and second, read when the
        // dismiss happens. Unlike cancel, a dismiss listener is called however the dialog closes.
        this.fragment.getViewModel().onAction(new DalriTroAction.Decision(false, this.submitListener.first, this.submitListener.second));
    }
}
