/*
 * Collects the text input and both checkboxes when the bound view is clicked and sends them to the
 * fragment's view model as one Submit action.
 */
package dalritro;

import android.text.Editable;
import android.view.View;

import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroAction;
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroFragment;
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroViewModel;



public final class DalriTroSubmitClickListener implements View.OnClickListener {
    public final DalriTroFragment fragment;

    public DalriTroSubmitClickListener(DalriTroFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DalriTroFragment fragment = this.fragment;
        DalriTroViewModel viewModel = fragment.getViewModel();
        boolean firstChecked = fragment.getBinding().firstCheckBox.isChecked();
        boolean secondChecked = fragment.getBinding().secondCheckBox.isChecked();
        Editable text = fragment.getBinding().textInput.getText();
        // Arguments go in the order text, first, second, and a null Editable becomes null text.
        // With "abc" typed, first ticked and second clear, the action is Submit("abc", true,
        // false).
        viewModel.onAction(new DalriTroAction.Submit(text != null ? text.toString() : null, firstChecked, secondChecked));
    }
}
