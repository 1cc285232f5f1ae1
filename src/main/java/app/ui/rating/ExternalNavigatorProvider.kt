/*
 * Each call creates a new ExternalNavigator from the fragment's adapterFactory. requireActivity
 * throws if the fragment is not attached.
 */
package app.ui.rating

import navigator.ExternalNavigator
import fr.quarevan.app.ui.module.booking.rating.BookingRatableDialogFragment

class ExternalNavigatorProvider(
    val fragment: BookingRatableDialogFragment
) : () -> ExternalNavigator {

    override fun invoke(): ExternalNavigator =
        fragment.adapterFactory.create(fragment.requireActivity())
}
