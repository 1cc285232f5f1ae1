/*
 * Fills a simple dialog builder with a centered title, a two-line message and a single negative
 * button.
 */
package debug.designdialogs

import android.widget.Toast
import customdialog.SimpleDialog.SimpleDialogBuilder

class NegativeButtonLambda(private val fragment: DebugDesignDialogsFragment) : Function1<SimpleDialogBuilder, Unit> {
        override fun invoke(p1: SimpleDialogBuilder) {
            p1.apply {
                title("Title")
                isTitleCenterAligned = true
                message("This is a informative message\nIt can fit on multiple lines")
                // The fragment is read only when the button is tapped, so requireContext then
                // needs it still attached or it throws.
                negativeButton("negative button") {
                    Toast.makeText(fragment.requireContext(), "negative button", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
