/*
 * Shows the screen title as TitleText, centered and colored with the packed color value passed in.
 */
package app.loyalty.ui

import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import text.TitleText

class TitleTextContent(val color: Long) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skipping needs bit 0 clear and bit 1 set in changed, and a composer that is able to
        // skip.
        if ((changed and 3) == 2 && composer.skipping) { composer.skipToGroupEnd(); return }
        val content: @Composable () -> Unit = {
        val title = stringResource(2132018200)
        val textAlign = TextAlign.Center
        TitleText(title, color = Color(color.toULong()), textAlign = textAlign)
        }
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
