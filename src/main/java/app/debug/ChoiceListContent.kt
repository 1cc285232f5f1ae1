/*
 * Shows a labelled choice list of three display modes (red, dark and light) and passes the
 * selected String to `onChange`.
 */
package app.debug

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import components.ChoiceList
import fr.quarevan.app.R

class ChoiceListContent(
    val title: String,
    val onChange: (String) -> Unit,
) {

    @Composable
    operator fun invoke() {
        // The items are resolved during composition, so they follow the current locale and
        // configuration.
        ChoiceList(
            label = title,
            items = listOf(
                stringResource(R.string.debug_display_red_mode),
                stringResource(R.string.debug_display_dark_mode),
                stringResource(R.string.debug_display_light_mode),
            ),
            onItemSelected = onChange,
        )
    }
}
