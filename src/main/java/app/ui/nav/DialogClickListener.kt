/*
 * Turns an optional dialog callback into a click listener; the button index is dropped and a null
 * callback does nothing.
 */
package app.ui.nav

import android.content.DialogInterface

internal class DialogClickListener(
    private val callback: ((dialog: DialogInterface) -> Unit)?
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        callback?.invoke(dialog)
    }
}
