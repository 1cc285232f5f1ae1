package app.booking.navigation;

import android.content.DialogInterface;

/**
 * Dialog click handler that closes the dialog whichever button was pressed.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
