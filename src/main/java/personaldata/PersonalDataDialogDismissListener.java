/*
 * Clears the fragment's logout dialog reference whenever the dialog it is attached to is
 * dismissed, however that dialog was closed.
 */
package personaldata;

import android.content.DialogInterface;

import fr.quarevan.app.ui.module.personaldata.PersonalDataFragment;

public final class PersonalDataDialogDismissListener implements DialogInterface.OnDismissListener {
    public final PersonalDataFragment fragment;

    public PersonalDataDialogDismissListener(PersonalDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        this.fragment.setLogoutDialog(null);
    }
}
