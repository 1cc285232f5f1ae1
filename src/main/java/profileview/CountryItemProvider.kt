package profileview

import androidx.lifecycle.SavedStateHandle as d0_2
import fr.quarevan.app.ui.module.common.country.CountryViewModel
import javax.inject.Provider as InstanceProvider

class CountryItemProvider(
    val countryProvider: InstanceProvider<*>,
) : Function1<d0_2, Any> {
    /**
     * The argument is ignored; the cast throws if the provider returns anything but a
     * CountryViewModel.
     */
    override fun invoke(it: d0_2): Any = countryProvider.get() as CountryViewModel
}
