package fr.quarevan.app.ui.base.deeplink

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Where a deep link asks the app to go: one screen of the account menu, or a booking command
 * whose pick-up the home screen searches for.
 */
sealed class DeepLink : Parcelable {
    @Parcelize data object Accounts : DeepLink()
    @Parcelize data object Addresses : DeepLink()
    @Parcelize data object CityPlaylists : DeepLink()
    @Parcelize data object G7Connect : DeepLink()
    @Parcelize data object Loyalty : DeepLink()
    @Parcelize data object Kiosk : DeepLink()
    @Parcelize data object History : DeepLink()
    @Parcelize data object Orders : DeepLink()
    @Parcelize data object Profile : DeepLink()
    @Parcelize data object Support : DeepLink()
    @Parcelize data object Tips : DeepLink()

    /** A booking to start, from the pick-up query the link carries (null: none). */
    @Parcelize data class Command(val pickup: String? = null) : DeepLink()
}
