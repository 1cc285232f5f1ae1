package app.loyalty.ui

import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Composer
import app.compose.ui.navigationTopBar

class TitleContent(val onBack: Function0<Unit>) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) { composer.skipToGroupEnd(); return }
        // This is the same title resource as TitleTextContent, and onBack goes to navigationTopBar
        // unchanged.
        navigationTopBar(stringResource(2132018200, composer), null, onBack, null, false, false, composer, 0, 58)
    }
}
