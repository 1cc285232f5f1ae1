/*
 * Returns a lambda that creates a component from the fragment's activity on each call; it fails if
 * the fragment is detached.
 */
package app.booking.navigation

import navigator.ExternalNavigator as LoyaltyComponent
import fr.quarevan.app.ui.module.booking.detail.BookingDetailFragment

fun ActivityScopedFactoryProvider(
    component: LoyaltyComponent.Factory,
    fragment: BookingDetailFragment,
) = {
    component.create(fragment.requireActivity())
}
