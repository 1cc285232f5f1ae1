/*
 * Shows a labelled choice list of four option strings, three of them looked up by raw resource id,
 * and passes the selected String to `onChange`.
 */
package app.debug

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import components.ChoiceList
import fr.quarevan.app.R

class OptionsListContent(
    val title: String,
    val onChange: (String) -> Unit,
) {

    @Composable
    operator fun invoke() {
        // The items are resolved during composition, so each recomposition reads them again from
        // resources.
        ChoiceList(
            label = title,
            items = listOf(
                stringResource(2132018734),
                stringResource(R.string.debug_menu_option_hidden),
                stringResource(2132018669),
                stringResource(2132018671),
            ),
            onItemSelected = onChange,
        )
    }
}
