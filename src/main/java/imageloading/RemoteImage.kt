package imageloading

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import image.NetworkImage
import java.net.URL

/**
 * The picture at [url], loaded through [NetworkImage]; the drawable [placeholder] (0 for none)
 * shows under it until it has loaded.
 */
@Composable
fun RemoteImage(
    url: String,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    placeholder: Int = 0,
) {
    Box(modifier) {
        if (placeholder != 0) {
            Image(painterResource(placeholder), contentDescription, Modifier.matchParentSize())
        }
        NetworkImage(URL(url), contentDescription)
    }
}
