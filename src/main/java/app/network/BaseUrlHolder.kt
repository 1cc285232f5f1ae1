package app.network

import android.content.res.Resources
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import app.log.Logger
import fr.quarevan.app.R
import kotlinx.coroutines.flow.first

/**
 * Holds the backend base URL of the environment in use. The debug menu writes the chosen
 * environment's URL under [baseUrlKey] (and the order-tracking stubs URL under
 * [ridesharingStubsMockUrlKey]); until it does, the production URL from the resources is used.
 */
class BaseUrlHolder(
    val dataStore: DataStore<Preferences>,
    private val resources: Resources,
    val logger: Logger,
) {
    val tag: String = "BaseUrlHolder"

    val baseUrlKey = stringPreferencesKey("base_url_key")

    val ridesharingStubsMockUrlKey = stringPreferencesKey("ridesharing_stubs_mock_url_key")

    /**
     * The stored URL, or the production one, without its trailing slashes: callers append
     * "/" or a path that starts with one.
     */
    suspend fun baseUrl(): String {
        val stored = dataStore.data.first()[baseUrlKey]
        return (stored ?: resources.getString(R.string.prod_env)).trimEnd('/')
    }

    /**
     * Base of the payment-card pages, which are served under "g7pay/".
     */
    suspend fun getPaymentCardBaseUrl(): String = "${baseUrl()}/g7pay/"

    /**
     * Base of the card-authentication (3-D Secure) pages, served from the backend root.
     */
    suspend fun getPaymentCardAuthenticationBaseUrl(): String = "${baseUrl()}/"
}
