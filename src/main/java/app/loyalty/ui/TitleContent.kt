package app.loyalty.ui

import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import app.compose.ui.Toolbar

class TitleContent(val onBack: Function0<Unit>) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) { composer.skipToGroupEnd(); return }
        // This is the same title resource as TitleTextContent, and onBack goes to the app's
        // Toolbar unchanged.
        val content: @Composable () -> Unit = { Toolbar(stringResource(2132018200), onBack) }
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
