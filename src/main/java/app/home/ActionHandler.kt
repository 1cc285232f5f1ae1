/*
 * Serves three callbacks, picked by kind: kind 0 sets a semantics content description from the
 * target string, kind 1 refreshes a booking detail view model, and any other kind opens a dialog
 * from a DalroRa fragment.
 */
package app.home

import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.booking.navigation.BookingDetailDispatcher
import app.fragment.ktx.showMaterialDialog
import fr.quarevan.app.ui.module.booking.detail.BookingDetailViewModel
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.dalrora.DalroRaFragment

class ActionHandler(val target: Any, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> run {
            (value  as SemanticsPropertyReceiver).contentDescription = target  as String
            Unit
        }
        1 -> run {
            val unit  = value  as Unit
            val viewModel = target  as BookingDetailViewModel
            // Signals refreshEvents first and then reloads the booking; the same Unit value is
            // returned.
            viewModel.refreshBookingViewModel.refreshEvents.emit(unit)

            viewModel.loadBooking()

            unit
        }
        else -> run {
            val unit  = value  as Unit
            (target  as DalroRaFragment).showMaterialDialog(BookingDetailDispatcher((target  as DalroRaFragment), 1))
            unit
        }
    }
}
