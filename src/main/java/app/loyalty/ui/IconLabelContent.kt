/*
 * Draws one vector icon with a content description, tinted with color; the Long holds the packed
 * color value and is passed to Color unchanged as a ULong.
 */
package app.loyalty.ui

import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Composer
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

class IconLabelContent(val color: Long) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when bit 0 of changed is clear, bit 1 is set and the composer can skip.
        if ((changed and 3) == 2 && composer.skipping) { composer.skipToGroupEnd(); return }
        val icon: @Composable () -> Unit = { Icon(ImageVector.vectorResource(2131232285), stringResource(2132018057), tint = Color(color.toULong())) }
        @Suppress("UNCHECKED_CAST")
        (icon as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
