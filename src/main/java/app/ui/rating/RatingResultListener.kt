/*
 * An activity result callback that sends Back to the fragment's view model for every result,
 * whatever its code or data.
 */
package app.ui.rating

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import fr.quarevan.app.ui.module.booking.rating.BookingRatingAction as Actions
import fr.quarevan.app.ui.module.booking.rating.BookingRatableDialogFragment

class RatingResultListener(
    val fragment: BookingRatableDialogFragment
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        fragment.viewModel.onAction(Actions.Back)
    }
}
