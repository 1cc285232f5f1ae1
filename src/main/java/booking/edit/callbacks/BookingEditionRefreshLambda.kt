/*
 * Reacts to a refresh event by showing, on the booking edition fragment, a Material dialog set up
 * by BookingEditionDialogBuilderLambda.
 */
package booking.edit.callbacks

import app.fragment.ktx.showMaterialDialog
import fr.quarevan.app.ui.module.booking.edit.BookingEditionFragment

class BookingEditionRefreshLambda(
    val fragment: BookingEditionFragment,
) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        fragment.showMaterialDialog(BookingEditionDialogBuilderLambda(fragment))
    }
}
