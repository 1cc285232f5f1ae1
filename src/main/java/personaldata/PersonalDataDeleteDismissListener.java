/*
 * Sends OnHideErrorMessage to the personal data fragment's view model when the dialog it is
 * attached to is dismissed.
 */
package personaldata;

import android.content.DialogInterface;

import fr.quarevan.app.ui.module.personaldata.PersonalDataAction;
import fr.quarevan.app.ui.module.personaldata.PersonalDataFragment;

import kotlin.reflect.KProperty;

public final class PersonalDataDeleteDismissListener implements DialogInterface.OnDismissListener {
    public final PersonalDataFragment fragment;

    public PersonalDataDeleteDismissListener(PersonalDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        KProperty[] properties = PersonalDataFragment.bindingProperties;
        // A dismiss listener is called however the dialog closes, so the view model is told the
        // error is hidden in every case, not only after a button press.
        this.fragment.getViewModel().onAction(PersonalDataAction.OnHideErrorMessage.INSTANCE);
    }
}
