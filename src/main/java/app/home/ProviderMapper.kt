package app.home

import search.SearchAddressResultViewModel
import javax.inject.Provider
import app.di.poi.HomeParams
import app.di.poi.PoiProvider

// Supplies the view model of the home screen (variant 0) or of the home map screen.
class ProviderMapper(val provider: Provider<*>, val variant: Int) : (androidx.lifecycle.SavedStateHandle) -> Any? {
    override operator fun invoke(it: androidx.lifecycle.SavedStateHandle): Any? {
        // Variant 0 needs a provider yielding SearchAddressResultViewModel. Any other variant
        // needs a PoiProvider, or the cast throws.
        return when (variant) {
            0 -> {
                provider.get() as SearchAddressResultViewModel
            }
            else -> {
                (provider as PoiProvider).get() as HomeParams
            }
        }
    }
}
