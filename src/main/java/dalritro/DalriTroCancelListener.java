/*
 * Turns a dialog cancel into a negative decision for the fragment's view model. It passes along
 * the pair of values held by the submit listener given at construction.
 */
package dalritro;

import android.content.DialogInterface;

import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroAction;
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroFragment;
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroViewModel;

import kotlin.reflect.KProperty;

public final class DalriTroCancelListener implements DialogInterface.OnCancelListener {
    public final DalriTroFragment fragment;
    public final DalriTroViewModel.SubmitListener submitListener;

    public DalriTroCancelListener(DalriTroFragment fragment, DalriTroViewModel.SubmitListener submitListener) {
        this.fragment = fragment;
        this.submitListener = submitListener;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        KProperty[] properties = DalriTroFragment.bindingProperties;
        // The view model and the listener's first and second values are read when the cancel
        // happens, not when this listener is built. The false flag separates this path from the
        // confirm click, which sends true.
        this.fragment.getViewModel().onAction(new DalriTroAction.Decision(false, this.submitListener.first, this.submitListener.second));
    }
}
