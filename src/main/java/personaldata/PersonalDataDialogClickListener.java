/*
 * Sends SelectConfirmDeleteMyAccount to the personal data fragment's view model when a dialog
 * button is clicked.
 */
package personaldata;

import android.content.DialogInterface;

import fr.quarevan.app.ui.module.personaldata.PersonalDataAction;
import fr.quarevan.app.ui.module.personaldata.PersonalDataFragment;

import kotlin.reflect.KProperty;

public final class PersonalDataDialogClickListener implements DialogInterface.OnClickListener {
    public final PersonalDataFragment fragment;

    public PersonalDataDialogClickListener(PersonalDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        KProperty[] properties = PersonalDataFragment.bindingProperties;
        // The button index is ignored, so any button wired to this listener sends the confirm
        // action. The edit click listener sends the separate SelectDeleteMyAccount action.
        this.fragment.getViewModel().onAction(PersonalDataAction.SelectConfirmDeleteMyAccount.INSTANCE);
    }
}
