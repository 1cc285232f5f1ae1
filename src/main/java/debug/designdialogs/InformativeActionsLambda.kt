/*
 * Fills a simple dialog builder with a random mix of title, centering, message and positive and
 * negative buttons, each button showing a short toast naming itself through the fragment's
 * context.
 */
package debug.designdialogs

import android.widget.Toast
import customdialog.SimpleDialog.SimpleDialogBuilder
import java.time.Instant
import kotlin.random.Random

class InformativeActionsLambda(private val fragment: DebugDesignDialogsFragment) : Function1<SimpleDialogBuilder, Unit> {
        override fun invoke(p1: SimpleDialogBuilder) {
            p1.apply {
                // Provide a random combination of options
                val random = Random(Instant.now().epochSecond)
                if (random.nextBoolean()) {
                    title("Title")
                }
                // Drawn on every call, so it shifts the later draws even when no title was set.
                isTitleCenterAligned = random.nextBoolean()
                if (random.nextBoolean()) {
                    message("This is a informative message\nIt can fit on multiple lines")
                }
                if (random.nextBoolean()) {
                    positiveButton("positive button") {
                        Toast.makeText(fragment.requireContext(), "positive button", Toast.LENGTH_SHORT).show()
                    }
                }
                if (random.nextBoolean()) {
                    negativeButton("negative button") {
                        Toast.makeText(fragment.requireContext(), "negative button", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }
