package app.service

import Dk.l_2
import app.partner.PartnerPreference

interface SettingsService {
    fun settingsFlow(): l_2<*>
    suspend fun saveSettings()
    /**
     * preferenceFlow is keyed by a String and does not suspend, unlike saveSettings.
     */
    fun preferenceFlow(key: String): PartnerPreference
    fun notificationFlow(): l_2<*>
    suspend fun setNotifications(enabled: Boolean)

}
