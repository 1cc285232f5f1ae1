package app.loyalty.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Modifier
import app.colors.ThemeAccessor
import spacing.SectionSpacer
import text.BodyText

class ContentLayout(val showAlternate: Boolean) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        // The paddingValues bits are filled in only when the caller left them unset: 4 if
        // composer.changed(paddingValues) is true, otherwise 2.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(paddingValues)) 4 else 2) else changed
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val column: @Composable () -> Unit = {
            // The theme's horizontal and vertical padding are applied to a modifier that already
            // carries the scaffold's paddingValues.
            val modifier = Modifier.padding(paddingValues).padding(ThemeAccessor.dimensions.horizontalPadding,
                ThemeAccessor.dimensions.verticalPadding)
            Column(modifier, Arrangement.Top, Alignment.Start) {
                // The alternate branch shows one body text; the other shows two texts separated
                // by a SectionSpacer.
                if (showAlternate) {
                    BodyText(stringResource(2132018304), color = ThemeAccessor.colors.textPrimary)
                } else {
                    BodyText(stringResource(2132018256), color = ThemeAccessor.colors.textPrimary)
                    SectionSpacer()
                    BodyText(stringResource(2132018257), color = ThemeAccessor.colors.textPrimary)
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (column as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
