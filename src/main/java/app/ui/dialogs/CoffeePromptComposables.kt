/*
 * Provides two composable lambdas for dialog slots: an empty spacer placeholder and a coffee
 * vector image.
 */
package app.ui.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import fr.quarevan.app.R

internal val PlaceholderContent: @Composable () -> Unit = {
    Spacer(Modifier)
}

/**
 * The null content description leaves the image unannounced by screen readers.
 */
internal val IconContent: @Composable () -> Unit = {
    Image(ImageVector.vectorResource(R.drawable.ic_coffee_stroke), null)
}
