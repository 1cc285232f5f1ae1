package Ld

import app.log.Logger
import app.resources.KioskDetailsResponse
import app.service.SessionService
import java.net.URL
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import usecase.UseCase

/**
 * The city playlists of the app's resources, then each later sync's: null when the resources
 * give no playlist link.
 */
class ObserveCityPlaylistsInteractor(logger: Logger, private val sessionService: SessionService) :
    UseCase<Unit, Flow<ObserveCityPlaylistsInteractor.CityPlaylists?>>(logger) {

    /** The four links, in the screen's order: Spotify, Deezer, YouTube Music, Qobuz. */
    data class CityPlaylists(val firstUrl: URL?, val secondUrl: URL?, val thirdUrl: URL?, val fourthUrl: URL?)

    override suspend fun run(request: Unit): Flow<CityPlaylists?> =
        sessionService.sessionFlow().map { it.musicPlaylists?.toPlaylists() }.distinctUntilChanged()

    private fun KioskDetailsResponse.MusicPlaylists.toPlaylists(): CityPlaylists? {
        val links = listOf(spotify, deezer, youtube, qobuz).map { link -> link?.takeIf { it.isNotBlank() }?.let { runCatching { URL(it) }.getOrNull() } }
        return if (links.all { it == null }) null else CityPlaylists(links[0], links[1], links[2], links[3])
    }
}
