/*
 * Builds a fragment-result callback that ignores the request key and forwards the bundle's
 * edited-booking string to the view model.
 */
package app.booking.navigation

import android.os.Bundle
import fr.quarevan.app.ui.module.booking.detail.BookingDetailEvent
import fr.quarevan.app.ui.module.booking.detail.BookingDetailFragment

fun BrilaNoResultListener(fragment: BookingDetailFragment): (String, Bundle) -> Unit = object : Function2<String, Bundle, Unit> {
    override fun invoke(requestKey: String, bundle: Bundle) {
        // This is null when the key is absent and is passed on unchanged.
        val string: String? = bundle.getString("BOOKING_EDITED_BUNDLE_KEY")
        fragment.viewModel.onEvent(BookingDetailEvent.BookingEditedResult(string))
    }
}
