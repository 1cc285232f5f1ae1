package fr.quarevan.app.ui.base.deeplink

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Where a deep link leads: a screen of the account menu, or a [Command] that fills the order
 * (its [Command.pickup] becomes the pick-up address on home).
 */
sealed class DeepLink : Parcelable {

    @Parcelize
    data object Accounts : DeepLink()

    @Parcelize
    data object Addresses : DeepLink()

    @Parcelize
    data object CityPlaylists : DeepLink()

    @Parcelize
    data object G7Connect : DeepLink()

    @Parcelize
    data object Loyalty : DeepLink()

    @Parcelize
    data object Kiosk : DeepLink()

    @Parcelize
    data object History : DeepLink()

    @Parcelize
    data object Orders : DeepLink()

    @Parcelize
    data object Profile : DeepLink()

    @Parcelize
    data object Support : DeepLink()

    @Parcelize
    data object Tips : DeepLink()

    /** An order to prepare; [pickup] is an address to look up. */
    @Parcelize
    data class Command(val pickup: String?) : DeepLink()
}
