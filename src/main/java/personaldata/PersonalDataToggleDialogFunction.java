/*
 * Shows or hides the fragment's third dialog from a Boolean. It builds the dialog with
 * DialogLambda2 and keeps it in the fragment's thirdDialog field.
 */
package personaldata;

import app.fragment.ktx.FragmentKt;

import fr.quarevan.app.ui.module.personaldata.PersonalDataFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class PersonalDataToggleDialogFunction implements Function1 {
    public final PersonalDataFragment fragment;

    public PersonalDataToggleDialogFunction(PersonalDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        KProperty[] properties = PersonalDataFragment.bindingProperties;
        boolean visible = bool.booleanValue();
        PersonalDataFragment personalDataFragment = this.fragment;
        if (visible) {
            // A true value while a dialog is stored is ignored, so this function holds at most one
            // such dialog at a time.
            if (personalDataFragment.thirdDialog == null) {
                androidx.appcompat.app.AlertDialog alertDialog = FragmentKt.createAlertDialog(personalDataFragment, new DialogLambda2(personalDataFragment));
                alertDialog.show();
                personalDataFragment.thirdDialog = alertDialog;
            }
        } else {
            androidx.appcompat.app.AppCompatDialog currentDialog = personalDataFragment.thirdDialog;
            if (currentDialog != null) {
                currentDialog.dismiss();
            }
            // The field is reset even when nothing was stored, so a later true builds a new
            // dialog. A null argument throws at booleanValue before anything changes.
            personalDataFragment.thirdDialog = null;
        }
        return Unit.INSTANCE;
    }
}
