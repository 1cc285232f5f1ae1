/*
 * Turns the caller's modifier into one that paints the screen background for uiModel.theme. The
 * light theme lays a repeating image tile under a sweep gradient. The dark theme fills with the
 * background colour from LocalThemeColors. SettingsScreen applies it to its Scaffold.
 */
package app.account2

import app.R
import app.colors.ThemeHost.LocalThemeColors
import androidx.compose.foundation.background
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageShader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.res.imageResource

internal class BackgroundModifier(
    val uiModel: SettingsUiModel
) : (Modifier) -> Modifier {

    /**
     * composed defers this body until the modifier is used inside composition, which
     * imageResource, remember and the CompositionLocal read all require.
     */
    override fun invoke(modifier: Modifier): Modifier = modifier.composed {
        val background = when (uiModel.theme) {
            ThemeMode.LIGHT -> {
                val image = ImageBitmap.imageResource(id = R.drawable.img_background2)
                // Tiled image background, rebuilt only when the bitmap changes
                val imageBrush = remember(image) {
                    ShaderBrush(
                        ImageShader(image, TileMode.Repeated, TileMode.Repeated)
                    )
                }
                val gradientColors = listOf(
                    Color(0x07FFFFFF),
                    Color(0x077F7F7F),
                    Color(0x19000000)
                )
                // Backgrounds draw in chain order, so the gradient is painted over the tiled
                // image.
                Modifier
                    .background(imageBrush)
                    .background(Brush.sweepGradient(colors = gradientColors, center = Offset(1f, 0f)))
                    .drawWithCache {
                        onDrawWithContent {
                            drawContent()
                        }
                    }
            }

            ThemeMode.DARK -> Modifier.background(LocalThemeColors.current.background)
        }
        // The chosen theme modifier becomes the composed element's result, so it follows whatever
        // the caller's chain already held.
        then(background)
    }
}
