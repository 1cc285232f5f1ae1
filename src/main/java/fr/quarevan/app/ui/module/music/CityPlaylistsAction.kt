package fr.quarevan.app.ui.module.music

import java.net.URL

/** What the city playlists screen hands its view model: back, or one of the four playlists' links. */
sealed class CityPlaylistsAction {
    data object Back : CityPlaylistsAction()

    /** The first link (Spotify). */
    data class OpenUrlA(val url: URL?) : CityPlaylistsAction()

    /** The second link (Deezer). */
    data class OpenUrlB(val url: URL?) : CityPlaylistsAction()

    /** The third link (YouTube Music). */
    data class OpenUrlC(val url: URL?) : CityPlaylistsAction()

    /** The fourth link (Qobuz). */
    data class OpenUrlD(val url: URL?) : CityPlaylistsAction()
}
