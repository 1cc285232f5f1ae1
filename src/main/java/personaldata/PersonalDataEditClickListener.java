/*
 * Sends SelectDeleteMyAccount to the personal data fragment's view model when the bound view is
 * clicked.
 */
package personaldata;

import android.view.View;

import fr.quarevan.app.ui.module.personaldata.PersonalDataAction;
import fr.quarevan.app.ui.module.personaldata.PersonalDataFragment;

import kotlin.reflect.KProperty;

public final class PersonalDataEditClickListener implements View.OnClickListener {
    public final PersonalDataFragment fragment;

    public PersonalDataEditClickListener(PersonalDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        KProperty[] properties = PersonalDataFragment.bindingProperties;
        // This handler only forwards the action and the view model decides what follows. The
        // separate confirm action comes from the dialog click listener.
        this.fragment.getViewModel().onAction(PersonalDataAction.SelectDeleteMyAccount.INSTANCE);
    }
}
