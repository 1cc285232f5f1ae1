/*
 * Fills a Material alert dialog builder with a title, a message and Ok and Cancel buttons whose
 * null listeners leave only the default dismissal.
 */
package debug.designdialogs

import com.google.android.material.dialog.MaterialAlertDialogBuilder

class OkCancelDialogLambda : Function1<MaterialAlertDialogBuilder, Unit> {
    override fun invoke(p1: MaterialAlertDialogBuilder) {
        p1.apply {
            setTitle("Title")
            setMessage("This is a message")
            setPositiveButton("Ok", null)
            setNegativeButton("Cancel", null)
        }
    }
}
