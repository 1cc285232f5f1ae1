/*
 * Sends OnHideAccountDeletionDone to the personal data fragment's view model when the dialog it is
 * attached to is dismissed.
 */
package personaldata;

import android.content.DialogInterface;

import fr.quarevan.app.ui.module.personaldata.PersonalDataAction;
import fr.quarevan.app.ui.module.personaldata.PersonalDataFragment;

import kotlin.reflect.KProperty;

public final class PersonalDataPromptDismissListener implements DialogInterface.OnDismissListener {
    public final PersonalDataFragment fragment;

    public PersonalDataPromptDismissListener(PersonalDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        KProperty[] properties = PersonalDataFragment.bindingProperties;
        // The listener runs on any dismissal, so the view model hears about it whether a button or
        // a cancel closed the dialog.
        this.fragment.getViewModel().onAction(PersonalDataAction.OnHideAccountDeletionDone.INSTANCE);
    }
}
