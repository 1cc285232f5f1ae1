/*
 * Forwards booking-edit navigation params to the fragment's external navigator; the cast fails if
 * that navigator is another type.
 */
package app.g7connect

import fr.quarevan.app.ui.module.g7connect.G7ConnectFragment
import navigation.BookingEditNavigator

class ParamsLambda(
    val fragment: G7ConnectFragment,
) : (BookingEditNavigator.Params) -> Unit {

    override fun invoke(params: BookingEditNavigator.Params) {
        (fragment.externalNavigator.value as BookingEditNavigator).navigate(params)
    }
}
