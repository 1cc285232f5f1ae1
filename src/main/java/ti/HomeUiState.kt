package ti

import java.net.URL

/**
 * The city playlists screen's state: the four playlists' links (Spotify, Deezer, YouTube Music,
 * Qobuz; null until known or when the resources give none), and whether it was opened from the
 * ride's follow-up rather than the menu.
 */
data class HomeUiState(
    val trackPurchaseYandex: Boolean,
    val firstUrl: URL?,
    val secondUrl: URL?,
    val thirdUrl: URL?,
    val fourthUrl: URL?,
)
