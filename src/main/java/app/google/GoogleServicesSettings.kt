package app.google

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first

/**
 * Where the Google web services (Geocoding, Directions) are sent and the Maps key they carry.
 * Until a value is stored under [baseUrlKey] or [apiKeyKey] (in the debug configuration, beside
 * the backend's base URL), Google's address and the app's own key are used.
 */
class GoogleServicesSettings(val dataStore: DataStore<Preferences>) {

    val baseUrlKey = stringPreferencesKey("google_services_url_key")

    val apiKeyKey = stringPreferencesKey("google_maps_api_key")

    /** The stored address, or Google's, without its trailing slashes. */
    suspend fun baseUrl(): String = (dataStore.data.first()[baseUrlKey] ?: GOOGLE_SERVICES_URL).trimEnd('/')

    suspend fun apiKey(): String = dataStore.data.first()[apiKeyKey] ?: MAPS_API_KEY

    companion object {
        const val GOOGLE_SERVICES_URL = "https://maps.googleapis.com"
        const val MAPS_API_KEY = "YOUR_GOOGLE_MAPS_API_KEY"
    }
}
