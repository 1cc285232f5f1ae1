package app.debug

import android.content.SharedPreferences
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import app.datastore.PreferenceStore
import app.log.Logger
import datastore.DataStoreOps

/**
 * The values set from the debug menu. The switches read at start-up sit in [preferences]
 * (SharedPreferences, read synchronously by the factories); the ones read while running sit in
 * [dataStore].
 */
class DebugValuesHolder(
    override val dataStore: DataStore<Preferences>,
    val preferences: SharedPreferences,
    val logger: Logger,
) : PreferenceStore {
    val tag: String = "DebugValuesHolder"

    /** Serves a fake configuration instead of the backend's one. */
    val kioskConfigurationKey: Preferences.Key<Boolean> = booleanPreferencesKey("is_fake_configuration_enabled")

    /** The configuration loader follows the fake-configuration switch. */
    override val key: String get() = kioskConfigurationKey.name

    private val impreciseLocationKey = booleanPreferencesKey("is_imprecise_location")
    private val firstFailOnDoubleTryApiRoutesKey = booleanPreferencesKey("is_first_fail_on_double_try_api_routes_forced")

    /** Each flag reads false while unset. */
    suspend fun isFakeConfigurationEnabled(): Boolean =
        DataStoreOps.readOrDefault(dataStore, kioskConfigurationKey, false)

    suspend fun isImpreciseLocationForced(): Boolean =
        DataStoreOps.readOrDefault(dataStore, impreciseLocationKey, false)

    suspend fun isFirstFailOnDoubleTryApiRoutesForced(): Boolean =
        DataStoreOps.readOrDefault(dataStore, firstFailOnDoubleTryApiRoutesKey, false)

    fun setZenEnabled(enabled: Boolean) {
        preferences.edit().putBoolean("g7Zen_debug_config", enabled).apply()
    }

    fun setShowcasedVehicleEnabled(enabled: Boolean) {
        preferences.edit().putBoolean("showcased_vehicle_debug_config", enabled).apply()
    }

    /** Stored by constant name, as KioskConfiguration.valueOf reads it back. */
    fun setKioskConfiguration(configuration: KioskConfiguration) {
        preferences.edit().putString("kiosk_configuration_debug_config", configuration.name).apply()
    }

    fun setTextWatcherDebounceTime(debounceTime: Long) {
        preferences.edit().putLong("text_watcher_debounce_time_debug_config", debounceTime).apply()
    }

    fun setGreenSkin(enabled: Boolean) {
        preferences.edit().putBoolean("green_skin_label_debug_config", enabled).apply()
    }

    fun setDummyLoyaltyCode(enabled: Boolean) {
        preferences.edit().putBoolean("dummy_loyalty_code_debug_config", enabled).apply()
    }
}
