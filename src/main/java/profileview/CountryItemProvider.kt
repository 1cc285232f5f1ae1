/*
 * Ignores the SavedStateHandle and returns the provider's CountryViewModel; if the provider gives
 * any other type, the cast throws.
 */
package profileview

import androidx.lifecycle.SavedStateHandle
import fr.quarevan.app.ui.module.common.country.CountryViewModel
import javax.inject.Provider as InstanceProvider

class CountryItemProvider(
    val countryProvider: InstanceProvider<*>,
) : Function1<SavedStateHandle, Any> {
    override fun invoke(it: SavedStateHandle): Any = countryProvider.get() as CountryViewModel
}
