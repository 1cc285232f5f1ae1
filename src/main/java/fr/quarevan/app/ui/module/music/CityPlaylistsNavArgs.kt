package fr.quarevan.app.ui.module.music

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The city playlists screen's arguments: where it was opened from, for the analytics. */
@Parcelize
data class CityPlaylistsNavArgs(val analyticsOrigin: AnalyticsOrigin) : Parcelable {
    enum class AnalyticsOrigin {
        FROM_MENU,
        FROM_ORDER_TRACKING,
    }
}
