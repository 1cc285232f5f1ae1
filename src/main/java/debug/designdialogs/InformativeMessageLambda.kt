/*
 * Fills a simple dialog builder with only a two-line message, setting no title or buttons.
 */
package debug.designdialogs

import customdialog.SimpleDialog.SimpleDialogBuilder

class InformativeMessageLambda : Function1<SimpleDialogBuilder, Unit> {
        override fun invoke(p1: SimpleDialogBuilder) {
            p1.apply {
                message("This is a informative message\nIt can fit on multiple lines")
            }
        }
    }
