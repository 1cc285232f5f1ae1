/*
 * Handles clicks in one of two ways chosen by kind. Kind 0 sends Back to the personal data
 * fragment's view model, and any other value works on a date-picker class held in the fragment
 * field.
 */
package personaldata;

import android.view.View;

import fr.quarevan.app.ui.module.personaldata.PersonalDataAction;
import fr.quarevan.app.ui.module.personaldata.PersonalDataFragment;

import kotlin.reflect.KProperty;

public final class PersonalDataViewClickListener implements View.OnClickListener {
    public final int kind;
    public final androidx.fragment.app.t_2 fragment;

    public PersonalDataViewClickListener(androidx.fragment.app.t_2 fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        androidx.fragment.app.t_2 fragment = this.fragment;
        switch (this.kind) {
            case 0:
                KProperty[] properties = PersonalDataFragment.bindingProperties;
                ((PersonalDataFragment) fragment).getViewModel().onAction(PersonalDataAction.Back.INSTANCE);
                return;
            default:
                // For any kind other than 0, the held fragment must be this date-picker class, and
                // any other type throws ClassCastException.
                com.google.android.material.datepicker.y_2 datePicker = (com.google.android.material.datepicker.y_2) fragment;
                datePicker.L.setEnabled(datePicker.r().z());
                datePicker.J.toggle();
                // Maps 1 to 0 and any other value to 1, so a value of 0 or 1 alternates on each
                // click.
                datePicker.y = datePicker.y == 1 ? 0 : 1;
                datePicker.v(datePicker.J);
                datePicker.u();
                return;
        }
    }
}
