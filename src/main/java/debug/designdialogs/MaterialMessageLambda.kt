/*
 * Fills a Material alert dialog builder with a one-line message and nothing else.
 */
package debug.designdialogs

import com.google.android.material.dialog.MaterialAlertDialogBuilder

class MaterialMessageLambda : Function1<MaterialAlertDialogBuilder, Unit> {
    override fun invoke(p1: MaterialAlertDialogBuilder) {
        p1.setMessage("This is a message.")
    }
}
