/*
 * Sends SelectManagePersonalData to the personal data fragment's view model each time the bound
 * view is clicked.
 */
package personaldata;

import android.view.View;

import fr.quarevan.app.ui.module.personaldata.PersonalDataAction;
import fr.quarevan.app.ui.module.personaldata.PersonalDataFragment;

import kotlin.reflect.KProperty;

public final class PersonalDataClickListener implements View.OnClickListener {
    public final PersonalDataFragment fragment;

    public PersonalDataClickListener(PersonalDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        KProperty[] properties = PersonalDataFragment.bindingProperties;
        // The clicked view is not read, so only the action type tells the view model which entry
        // was chosen.
        this.fragment.getViewModel().onAction(PersonalDataAction.SelectManagePersonalData.INSTANCE);
    }
}
