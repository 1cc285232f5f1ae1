/*
 * Sends a positive decision to the fragment's view model when the bound view is clicked. It
 * carries the same pair of values taken from the submit listener.
 */
package dalritro;

import android.view.View;

import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroAction;
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroFragment;
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroViewModel;

import kotlin.reflect.KProperty;

public final class DalriTroConfirmClickListener implements View.OnClickListener {
    public final DalriTroFragment fragment;
    public final DalriTroViewModel.SubmitListener submitListener;

    public DalriTroConfirmClickListener(DalriTroFragment fragment, DalriTroViewModel.SubmitListener submitListener) {
        this.fragment = fragment;
        this.submitListener = submitListener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        KProperty[] properties = DalriTroFragment.bindingProperties;
        // The true flag is the only difference from the cancel and dismiss listeners, which send
        // the same Decision with false.
        this.fragment.getViewModel().onAction(new DalriTroAction.Decision(true, this.submitListener.first, this.submitListener.second));
    }
}
