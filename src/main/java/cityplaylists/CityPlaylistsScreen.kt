package cityplaylists

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import fr.quarevan.app.R
import java.net.URL
import ti.HomeUiState

/**
 * The city playlists: a back button, the title, then one button for each playlist whose link is
 * known (Spotify, Deezer, YouTube Music, Qobuz); a tap hands the link on.
 */
@Composable
fun CityPlaylistsScreen(
    state: HomeUiState,
    onFirst: (URL?) -> Unit,
    onSecond: (URL?) -> Unit,
    onThird: (URL?) -> Unit,
    onFourth: (URL?) -> Unit,
    onBack: () -> Unit,
    modifier: Modifier?,
) {
    Column((modifier ?: Modifier).fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        TextButton(onClick = onBack) { Text(stringResource(R.string.action_back)) }
        Text(stringResource(R.string.misc_city_playlists_title), fontWeight = FontWeight.Bold)
        listOf(
            Triple(state.firstUrl, R.string.misc_playlist_spotify, onFirst),
            Triple(state.secondUrl, R.string.misc_playlist_deezer, onSecond),
            Triple(state.thirdUrl, R.string.misc_playlist_youtube, onThird),
            Triple(state.fourthUrl, R.string.misc_playlist_qobuz, onFourth),
        ).forEach { (url, label, onClick) ->
            if (url != null) {
                OutlinedButton(onClick = { onClick(url) }, modifier = Modifier.fillMaxWidth()) { Text(stringResource(label)) }
            }
        }
    }
}
