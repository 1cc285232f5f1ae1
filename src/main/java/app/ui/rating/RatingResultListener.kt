package app.ui.rating

import fr.quarevan.app.ui.module.booking.rating.Actions
import fr.quarevan.app.ui.module.booking.rating.BookingRatableDialogFragment

class RatingResultListener(
    val fragment: BookingRatableDialogFragment
) : e.b_2<e.a_2> {

    /**
     * Every result, whatever it holds, dismisses the dialog through the view model.
     */
    override fun a(result: e.a_2) {
        fragment.viewModel.onAction(Actions.Dismiss)
    }
}
