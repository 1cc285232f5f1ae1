/*
 * Settings as flows of unspecified type, a PartnerPreference looked up by a string key, and
 * suspending writes.
 */
package app.service

import app.partner.PartnerPreference
import kotlinx.coroutines.flow.Flow

interface SettingsService {
    fun settingsFlow(): Flow<*>
    suspend fun saveSettings()
    /**
     * A synchronous lookup that returns a PartnerPreference directly, not a flow.
     */
    fun preferenceFlow(key: String): PartnerPreference
    fun notificationFlow(): Flow<*>
    suspend fun setNotifications(enabled: Boolean)

}
