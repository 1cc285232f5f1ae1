/*
 * Supplies a PickCountryViewModel from the fragment's pickCountryProvider and ignores its d0_2
 * argument; the cast fails if the provider yields another type.
 */
package app.g7connect

import androidx.lifecycle.d0_2
import fr.quarevan.app.ui.module.common.country.PickCountryViewModel
import fr.quarevan.app.ui.module.g7connect.G7ConnectFragment

class CountryLambda(
    val fragment: G7ConnectFragment,
) : (d0_2) -> PickCountryViewModel {

    override fun invoke(source: d0_2): PickCountryViewModel {
        return fragment.pickCountryProvider.get() as PickCountryViewModel
    }
}
