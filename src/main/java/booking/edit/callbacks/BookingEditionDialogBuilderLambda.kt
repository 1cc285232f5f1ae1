/*
 * Fills a Material alert dialog for the booking edition fragment with a title, a positive button
 * that hands off to ConfirmDiscardListener, and a negative button.
 */
package booking.edit.callbacks

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import fr.quarevan.app.ui.module.booking.edit.BookingEditionFragment

class BookingEditionDialogBuilderLambda(
    val fragment: BookingEditionFragment,
) : (MaterialAlertDialogBuilder) -> Unit {

    override fun invoke(dialog: MaterialAlertDialogBuilder) {
        dialog.setTitle(2132018888)
        dialog.setPositiveButton(2132017998, ConfirmDiscardListener(fragment))
        // With a null listener, the negative button only dismisses the dialog.
        dialog.setNegativeButton(2132017993, null)
    }
}
