/*
 * Fills a Material alert dialog builder with a title and a message whose newline splits it over
 * two lines.
 */
package debug.designdialogs

import com.google.android.material.dialog.MaterialAlertDialogBuilder

class MaterialTitleMessageLambda : Function1<MaterialAlertDialogBuilder, Unit> {
    override fun invoke(p1: MaterialAlertDialogBuilder) {
        p1.apply {
            setTitle("Title")
            setMessage("This is a message.\nIt can be displayed on multiple lines.")
        }
    }
}
