package app.account

import M1.k_2
import R1.g_2
import R1.h_2
import app.model.User
import app.preferences.UserSettingsStore

/**
 * Each key is prefixed with the user's login, so every login keeps its own values, such as
 * "abc_partner_poi_last_update".
 */
internal class PartnerPoiCache(private val configurationDataStore: k_2<g_2>) : UserSettingsStore(configurationDataStore) {

    override fun intKey(user: User): g_2.a_2<Int> {
        return h_2.b("${user.login}_partner_poi_last_known_app_version_code")
    }

    override fun stringKey(user: User): g_2.a_2<String> {
        return h_2.d("${user.login}_partner_poi_last_known_language")
    }

    override fun longKey(user: User): g_2.a_2<Long> {
        return h_2.c("${user.login}_partner_poi_last_update")
    }
}
