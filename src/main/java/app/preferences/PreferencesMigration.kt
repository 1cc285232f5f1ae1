/*
 * Runs upgrade steps keyed on the previously installed version, which is read from DataStore or
 * else from the legacy SharedPreferences. migrate drops cached timestamps and partner POI data by
 * version threshold, moves legacy preferences into DataStore, and resets the cache when the
 * webservice marker changes. It records the current version last, so a run that throws leaves the
 * old version stored.
 */
package app.preferences

import android.content.SharedPreferences
import androidx.datastore.core.DataStore
import androidx.datastore.migrations.SharedPreferencesMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import datastore.DataStoreOps
import app.error.ErrorMapper.MigrationException
import app.info.AppInfo
import app.model.Version
import app.model.parseVersion
import java.io.IOException

/**
 * Handles cleanup of old preferences and caches according to the last installed app version.
 * */
class PreferencesMigration(
    private val preferences: SharedPreferences,
    private val cachePreferences: SharedPreferences,
    private val appInfo: AppInfo,
    private val sharedPreferencesMigration: SharedPreferencesMigration<Preferences>,
    private val generalDataStore: DataStore<Preferences>
) {
    /**
     * DataStore wins; otherwise the legacy entry of the same name is parsed, and null means
     * neither store holds a string.
     */
    suspend fun getLastInstalledVersion(): Version? {
        val last = readStoredVersion()
        if (last != null) return last
        val raw = preferences.getString("LAST_INSTALLED_VERSION", null)
        return raw?.parseVersion()
    }

    suspend fun readStoredVersion(): Version? =
        DataStoreOps.read(generalDataStore, lastInstalledVersionKey)?.parseVersion()

    suspend fun migrate() {
        // This is captured before clearPreferences, which empties the legacy store this lookup may
        // fall back to.
        val lastInstalled = getLastInstalledVersion()

        // Service level timestamps are dropped for unknown installs or installs older than 8.13.1.
        if (lastInstalled == null || lastInstalled < legacyVersionCutoff) {
            // For example, 8.12.0 is below 8.13.1, so this block and the next both run, and null
            // runs both too. 8.20.0 skips only this one, and 9.0.0 skips both.
            val cacheEditor = cachePreferences.edit()
            for ((key, _) in cachePreferences.all) {
                if (key.contains("_servicelevel_last_update")) cacheEditor.remove(key)
            }
            cacheEditor.apply()
        }

        // The same timestamps are dropped again for installs older than 9.0.0.
        if (lastInstalled == null || lastInstalled < serviceLevelResetVersion) {
            val cacheEditor = cachePreferences.edit()
            for ((key, _) in cachePreferences.all) {
                if (key.contains("_servicelevel_last_update")) cacheEditor.remove(key)
            }
            cacheEditor.apply()
        }

        // An IOException here surfaces as MigrationException and ends migrate, so the later steps
        // and the version write are skipped.
        clearPreferences()
        clearPartnerPoiCache(lastInstalled)
        clearCacheOnWebserviceChange()
        DataStoreOps.write(generalDataStore, lastInstalledVersionKey, appInfo.appVersion.toString())
    }

    suspend fun clearPartnerPoiCache(version: Version?) {
        // Unlike the thresholds in migrate, a null version skips this step. For example, 10.2.5
        // clears the flag and the partner POI timestamps, but 10.3.0 does not.
        if (version != null && version < Version(10, 3, 0)) {
            generalDataStore.edit {
                it.remove(booleanPreferencesKey("partner_poi_migration_done"))
            }
            val cacheEditor = cachePreferences.edit()
            for ((key, _) in cachePreferences.all) {
                if (key.contains("_partner_poi_last_update")) {
                    cacheEditor.remove(key)
                }
            }
            cacheEditor.apply()
        }
    }

    suspend fun clearPreferences() {
        try {
            // Legacy values are copied only when shouldMigrate reports work; otherwise the current
            // preferences are returned unchanged.
            generalDataStore.updateData { current ->
                if (sharedPreferencesMigration.shouldMigrate(current)) {
                    sharedPreferencesMigration.migrate(current)
                } else {
                    current
                }
            }
        } catch (e: IOException) {
            throw MigrationException("Error while migrating preferences")
        }

        // This runs only after the copy succeeded, so legacy values are not wiped when updateData
        // fails.
        preferences.edit().clear().apply()
    }

    /**
     * Clears the cache when the stored webservice version differs from the current one.
     * */
    suspend fun clearCacheOnWebserviceChange() {
        val serviceVersion = DataStoreOps.read(generalDataStore, webserviceVersionKey)
        // A missing marker also counts as a change, so the first run clears the cache too.
        if (serviceVersion == "aboAndroid6_15") {
            return
        }

        // The cache is wiped before the marker is written, so later calls return early.
        cachePreferences.edit().clear().apply()
        DataStoreOps.write(generalDataStore, webserviceVersionKey, "aboAndroid6_15")
    }

    companion object {
        val lastInstalledVersionKey = stringPreferencesKey("LAST_INSTALLED_VERSION")
        val webserviceVersionKey = stringPreferencesKey("ws_version")
        val legacyVersionCutoff = Version(8, 13, 1)
        val serviceLevelResetVersion = Version(9, 0, 0)
    }

}
