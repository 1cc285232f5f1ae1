package spacer

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.AppTheme

/** A vertical gap of the theme's small spacing. */
@Composable
fun SmallSpacer(modifier: Modifier = Modifier) {
    Spacer(modifier = modifier.height(AppTheme.dimensions.small))
}

/** A vertical gap of the theme's medium spacing. */
@Composable
fun MediumSpacer(modifier: Modifier = Modifier) {
    Spacer(modifier = modifier.height(AppTheme.dimensions.medium))
}

/** A vertical gap of the theme's large spacing. */
@Composable
fun LargeSpacer(modifier: Modifier = Modifier) {
    Spacer(modifier = modifier.height(AppTheme.dimensions.large))
}
