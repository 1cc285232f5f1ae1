/*
 * Keeps the fragment's error dialog in step with a nullable error value. A non-null
 * GenericErrorUiModel shows a dialog built with ErrorDialogLambda, and null dismisses it. The
 * dialog is kept in the fragment's secondDialog field, which this function both reads and writes.
 */
package personaldata;

import app.fragment.ktx.FragmentKt;

import app.error.GenericErrorUiModel;

import fr.quarevan.app.ui.module.personaldata.PersonalDataFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PersonalDataErrorDialogFunction implements Function1 {
    public final PersonalDataFragment fragment;

    public PersonalDataErrorDialogFunction(PersonalDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        GenericErrorUiModel genericErrorUiModel = (GenericErrorUiModel) obj;
        PersonalDataFragment personalDataFragment = this.fragment;
        if (genericErrorUiModel != null) {
            // While a dialog is stored, a new error value shows nothing, so the first error's
            // dialog stays up until a null value arrives.
            if (personalDataFragment.secondDialog == null) {
                androidx.appcompat.app.AlertDialog alertDialog = FragmentKt.createAlertDialog(personalDataFragment, new ErrorDialogLambda(genericErrorUiModel, personalDataFragment));
                alertDialog.show();
                personalDataFragment.secondDialog = alertDialog;
            }
        } else {
            androidx.appcompat.app.AppCompatDialog currentDialog = personalDataFragment.secondDialog;
            if (currentDialog != null) {
                currentDialog.dismiss();
            }
            // The field is cleared even when no dialog was stored, so the next non-null value
            // builds a fresh dialog.
            personalDataFragment.secondDialog = null;
        }
        return Unit.INSTANCE;
    }
}
