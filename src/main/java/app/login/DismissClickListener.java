package app.login;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Closes the dialog for any button. The button index i is not read.
        dialogInterface.dismiss();
    }
}
