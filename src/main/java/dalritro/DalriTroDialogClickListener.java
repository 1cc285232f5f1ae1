/*
 * On a dialog button click, sends the fixed Cancel action to the fragment's view model.
 */
package dalritro;

import android.content.DialogInterface;

import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroAction;
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroFragment;

import kotlin.reflect.KProperty;

public final class DalriTroDialogClickListener implements DialogInterface.OnClickListener {
    public final DalriTroFragment fragment;

    public DalriTroDialogClickListener(DalriTroFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        KProperty[] properties = DalriTroFragment.bindingProperties;
        // The button index i is ignored, so every button this listener is attached to produces the
        // same Cancel action.
        this.fragment.getViewModel().onAction(DalriTroAction.Cancel.INSTANCE);
    }
}
