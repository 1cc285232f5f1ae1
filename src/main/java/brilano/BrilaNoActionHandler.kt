package brilano

import action.ActionHandler
import fr.quarevan.app.ui.module.booking.edit.BookingEditionAction
import fr.quarevan.app.ui.module.booking.edit.BrilaNoViewModel

/** Hands the booking edition's actions to its view model. */
class BrilaNoActionHandler(private val viewModel: BrilaNoViewModel) : ActionHandler<BookingEditionAction> {
    override fun onAction(action: BookingEditionAction) = viewModel.onAction(action)
}
