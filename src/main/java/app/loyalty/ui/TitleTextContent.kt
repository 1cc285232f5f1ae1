package app.loyalty.ui

import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Composer
import text.TitleText

class TitleTextContent(val color: Long) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) { composer.skipToGroupEnd(); return }
        // This is the same title resource TitleContent uses, so both bars show the same text.
        val title = stringResource(2132018200, composer)
        val textAlign = TextAlign.Center
        TitleText.show(title, null, color, null, textAlign, 0L, 0, false, 0, null, composer, 0, 1002)
    }
}
