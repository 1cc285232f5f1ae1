/*
 * Works in one of two ways chosen by kind. Kind 0 shows or hides the fragment's dialog from a
 * Boolean and keeps it in the fragment's dialog field. Any other kind treats the argument as a
 * HomeParams.Copier and the target as a HomeStateOrchestratorState and returns a copy.
 */
package personaldata;

import dialogs.DialogExtensions;

import fr.quarevan.app.ui.module.personaldata.PersonalDataFragment;

import app.di.poi.HomeParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class PersonalDataSwitchFunction implements Function1 {
    public final int kind;
    public final Object target;

    public PersonalDataSwitchFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                Boolean bool = (Boolean) obj;
                KProperty[] properties = PersonalDataFragment.bindingProperties;
                boolean visible = bool.booleanValue();
                PersonalDataFragment personalDataFragment = (PersonalDataFragment) target;
                if (visible) {
                    // A true value while a dialog is stored does nothing, so repeated true values
                    // never stack dialogs.
                    if (personalDataFragment.dialog == null) {
                        androidx.appcompat.app.b_2 alertDialog = DialogExtensions.createAlertDialog(personalDataFragment, new DialogLambda(personalDataFragment, 0));
                        alertDialog.show();
                        personalDataFragment.dialog = alertDialog;
                    }
                } else {
                    h.w_2 currentDialog = personalDataFragment.dialog;
                    if (currentDialog != null) {
                        currentDialog.dismiss();
                    }
                    // The field is reset even when nothing was stored, so the next true always
                    // builds a new dialog.
                    personalDataFragment.dialog = null;
                }
                return Unit.INSTANCE;
            default:
                // Mask 30 is binary 11110. Under Kotlin's default-argument convention, bit 0 is
                // clear, so the supplied state is kept, and bits 1 to 4 make the four null
                // arguments take their declared defaults.
                return HomeParams.Copier.copy$default((HomeParams.Copier) obj, (HomeParams.HomeStateOrchestratorState) target, null, null, null, null, 30);
        }
    }
}
