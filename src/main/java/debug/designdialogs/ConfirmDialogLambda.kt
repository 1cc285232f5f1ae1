/*
 * Fills a Material alert dialog builder with a fixed title, a message and Yes, Idk and No buttons
 * whose null listeners leave only the default dismissal.
 */
package debug.designdialogs

import com.google.android.material.dialog.MaterialAlertDialogBuilder

class ConfirmDialogLambda : Function1<MaterialAlertDialogBuilder, Unit> {
    override fun invoke(p1: MaterialAlertDialogBuilder) {
        p1.apply {
            setTitle("Title")
            setMessage("This is a message")
            setPositiveButton("Yes", null)
            setNeutralButton("Idk", null)
            setNegativeButton("No", null)
        }
    }
}
