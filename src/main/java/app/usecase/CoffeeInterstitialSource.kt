package app.usecase

import android.content.res.Resources
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.model.CoffeeInterstitialInfo
import app.preferences.CoffeePromptStore
import app.service.LocationSource
import app.service.UserAuthRepository
import data.flow.collectState
import fr.quarevan.app.R
import kotlinx.coroutines.flow.first

/**
 * The coffee interstitial's source, under the LocationSource names its use cases call: available
 * to a premium account, shown once (the prompt store's flag), its texts from the resources.
 */
class CoffeeInterstitialSource(
    private val dataStore: DataStore<Preferences>,
    private val userRepository: UserAuthRepository,
    private val resources: Resources,
) : LocationSource {

    override suspend fun saveLocation() {
        dataStore.edit { it[CoffeePromptStore.coffeePromptKey] = true }
    }

    override suspend fun loadLocations(): CoffeeInterstitialInfo =
        CoffeeInterstitialInfo(resources.getString(R.string.coffee_interstitial_title), resources.getString(R.string.coffee_interstitial_hint))

    override suspend fun clearLocations(): Boolean = userRepository.userStateFlow().collectState().isPremium()

    override suspend fun updateLocation(): Boolean = dataStore.data.first()[CoffeePromptStore.coffeePromptKey] ?: false
}
