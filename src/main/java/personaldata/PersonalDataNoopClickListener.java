/*
 * Handles a dialog click by sending no action and changing no state.
 */
package personaldata;

import android.content.DialogInterface;

import fr.quarevan.app.ui.module.personaldata.PersonalDataFragment;

import kotlin.reflect.KProperty;

public final class PersonalDataNoopClickListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Both the dialog and the button index are ignored.
        KProperty[] properties = PersonalDataFragment.bindingProperties;
    }
}
