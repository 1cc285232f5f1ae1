/*
 * Gathers form state on a dialog button click and submits it to the fragment's view model as a
 * SubmitNoFlag action.
 */
package dalritro;

import android.content.DialogInterface;
import android.text.Editable;

import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroAction;
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroFragment;
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroViewModel;

import kotlin.reflect.KProperty;

public final class DalriTroNoFlagClickListener implements DialogInterface.OnClickListener {
    public final DalriTroFragment fragment;

    public DalriTroNoFlagClickListener(DalriTroFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        KProperty[] properties = DalriTroFragment.bindingProperties;
        DalriTroFragment fragment = this.fragment;
        DalriTroViewModel viewModel = fragment.getViewModel();
        // Only the first checkbox is read here, while the submit click listener reads both
        // checkboxes and sends a Submit action instead.
        boolean firstChecked = fragment.getBinding().firstCheckBox.isChecked();
        Editable text = fragment.getBinding().textInput.getText();
        // A null Editable becomes null text, and an empty one becomes "". With the first box
        // ticked and "abc" typed, the action is SubmitNoFlag("abc", true).
        viewModel.onAction(new DalriTroAction.SubmitNoFlag(text != null ? text.toString() : null, firstChecked));
    }
}
