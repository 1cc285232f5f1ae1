/*
 * Turns an account background type into a modifier: a solid primary-color rectangle, a tiled
 * pattern image, or no background for NONE. It is built with Modifier.composed so it can read
 * theme locals and remember state where it is applied.
 */
package app.profile

import androidx.compose.foundation.background
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageShader
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.res.imageResource
import app.R
import app.account2.AccountRepository
import app.colors.ThemeHost.LocalThemeColors

fun shaderBackground(type: AccountRepository.Type) = Modifier.composed {
    val background = when (type) {
        AccountRepository.Type.COLOR -> Modifier.background(LocalThemeColors.current.primary, RectangleShape)
        AccountRepository.Type.PATTERN -> {
            // The brush below is remembered per bitmap, so its shader is rebuilt only when a
            // different bitmap comes back.
            val image = ImageBitmap.imageResource(R.drawable.profile_header_pattern)
            // Tiles the pattern image in both directions.
            val brush = remember(image) { ShaderBrush(ImageShader(image, TileMode.Repeated, TileMode.Repeated)) }
            Modifier.background(brush)
        }
        AccountRepository.Type.NONE -> Modifier
    }
    then(background)
}
