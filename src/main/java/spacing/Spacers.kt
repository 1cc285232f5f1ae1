package spacing

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.AppTheme

/** A vertical gap between two sections of a screen: the theme's vertical padding. */
@Composable
fun SectionSpacer(modifier: Modifier? = null) {
    Spacer((modifier ?: Modifier).height(AppTheme.dimensions.verticalPadding))
}

/** A vertical gap between two items: the theme's spacing. */
@Composable
fun VerticalSpacer(modifier: Modifier? = null) {
    Spacer((modifier ?: Modifier).height(AppTheme.dimensions.spacing))
}

/** A horizontal gap between two items of a row: the theme's spacing. */
@Composable
fun HorizontalSpacer(modifier: Modifier? = null) {
    Spacer((modifier ?: Modifier).width(AppTheme.dimensions.spacing))
}
