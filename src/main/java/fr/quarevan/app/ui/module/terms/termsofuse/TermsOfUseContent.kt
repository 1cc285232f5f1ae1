/*
 * Collects the view model's uiState as Compose state and passes its current value to
 * TermsOfUseScreen, so the screen recomposes on each new state; the back action is remembered per
 * fragment.
 */
package fr.quarevan.app.ui.module.terms.termsofuse

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import composestate.ComposeStateHelper
import termsofuseui.TermsOfUseBackAction
import termsofuseui.TermsOfUseScreen

@Composable
fun TermsOfUseContent(fragment: TermsOfUseFragment) {
    // Reading viewModel here triggers its lazy creation if nothing has touched it yet.
    val state = ComposeStateHelper.collectState(fragment.viewModel.uiState).value
    TermsOfUseScreen(
        state = state,
        null,
        onBackClickAction = remember(fragment) { TermsOfUseBackAction(fragment) },
    )
}
