/*
 * Fills a simple dialog builder with a centered title and a two-line message, setting no buttons
 * here.
 */
package debug.designdialogs

import customdialog.SimpleDialog.SimpleDialogBuilder

class InformativeTitleLambda : Function1<SimpleDialogBuilder, Unit> {
        override fun invoke(p1: SimpleDialogBuilder) {
            p1.apply {
                title("Title")
                isTitleCenterAligned = true
                message("This is a informative message\nIt can fit on multiple lines")
            }
        }
    }
