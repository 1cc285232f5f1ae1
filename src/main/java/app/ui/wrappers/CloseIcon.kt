package app.ui.wrappers

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.R

/** A close button: the close cross in [tint]; a tap calls [onClick]. */
@Composable
fun CloseIcon(
    onClick: () -> Unit,
    tint: Color,
    modifier: Modifier = Modifier,
) {
    IconButton(onClick = onClick, modifier = modifier) {
        Icon(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = null,
            tint = tint,
        )
    }
}
