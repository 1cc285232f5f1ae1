package fr.quarevan.app.ui.base.deeplink

import android.content.res.Resources
import android.net.Uri
import app.deeplink.DeepLinkFactory
import fr.quarevan.app.R

/**
 * Reads an attribution link's value: the name of a menu screen (the deeplink_* strings), or the
 * command's name with the pick-up as its `pickup` query parameter.
 */
class ResourceDeepLinkFactory(private val resources: Resources) : DeepLinkFactory {

    override fun create(value: String): DeepLink {
        val uri = Uri.parse(value.trim())
        val name = uri.path.orEmpty().trim('/')
        if (name == resources.getString(R.string.deeplink_command)) {
            return DeepLink.Command(uri.getQueryParameter("pickup")?.takeIf { it.isNotBlank() })
        }
        return screens.entries.firstOrNull { resources.getString(it.key) == name }?.value
            ?: throw IllegalArgumentException("Unknown deep link: $value")
    }

    private val screens = mapOf(
        R.string.deeplink_accounts to DeepLink.Accounts,
        R.string.deeplink_addresses to DeepLink.Addresses,
        R.string.deeplink_city_playlists to DeepLink.CityPlaylists,
        R.string.deeplink_g7_connect to DeepLink.G7Connect,
        R.string.deeplink_loyalty to DeepLink.Loyalty,
        R.string.deeplink_kiosk to DeepLink.Kiosk,
        R.string.deeplink_history to DeepLink.History,
        R.string.deeplink_orders to DeepLink.Orders,
        R.string.deeplink_profile to DeepLink.Profile,
        R.string.deeplink_support to DeepLink.Support,
        R.string.deeplink_tips to DeepLink.Tips,
    )
}
