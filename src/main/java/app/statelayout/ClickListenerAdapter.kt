/*
 * Adapts a Kotlin lambda to View.OnClickListener and passes the clicked view on to it.
 */
package app.statelayout

import android.view.View

internal class ClickListenerAdapter(
    private val callback: (View) -> Unit
) : View.OnClickListener {

    override fun onClick(view: View) {
        callback(view)
    }
}
