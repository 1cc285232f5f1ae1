package termsofuseui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import fr.quarevan.app.R
import fr.quarevan.app.ui.module.terms.termsofuse.TermsOfUseFragment

/** The terms of use: a back button, the version and the text (HTML in the API, shown as text). */
@Composable
fun TermsOfUseScreen(
    state: TermsOfUseUiState,
    modifier: Modifier?,
    onBackClickAction: () -> Unit,
) {
    Column((modifier ?: Modifier).fillMaxSize().padding(16.dp)) {
        TextButton(onClick = onBackClickAction) { Text(stringResource(R.string.action_back)) }
        when (state) {
            TermsOfUseUiState.Loading -> Text(stringResource(R.string.misc_terms_loading))
            TermsOfUseUiState.Error -> Text(stringResource(R.string.misc_terms_error))
            is TermsOfUseUiState.Content -> {
                Text(stringResource(R.string.misc_terms_version, state.version))
                Text(
                    HtmlCompat.fromHtml(state.content, HtmlCompat.FROM_HTML_MODE_COMPACT).toString(),
                    Modifier.verticalScroll(rememberScrollState()),
                )
            }
        }
    }
}

/** Back from the terms of use to the screen that opened them. */
class TermsOfUseBackAction(private val fragment: TermsOfUseFragment) : () -> Unit {
    override fun invoke() {
        fragment.navigateBack()
    }
}
