package ti

/** Handed to the city playlists view model, which builds its [HomeUiState] itself. */
class CityPlaylistsUiMapper
