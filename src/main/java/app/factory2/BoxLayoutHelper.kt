package app.factory2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.colors.ThemeAccessor

/** The gap between a card's icon and its text. */
@Composable
fun BoxLayoutHelper() {
    Spacer(Modifier.width(ThemeAccessor.dimensions.small))
}
