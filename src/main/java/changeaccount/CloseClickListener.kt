package changeaccount

import android.view.View

/** The switcher's close button: the sheet goes, no account chosen. */
internal class CloseClickListener(private val dialog: ChangeAccountDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
