/*
 * Draws the credit card warning banner from the home view model's stateLive, read as Compose
 * state, so nothing is drawn until a first value arrives.
 */
package fr.quarevan.app.ui.module.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember

@Composable
fun HomeScreenContent(homeFragment: HomeFragment) {
    homeFragment.homeViewModel.stateLive.observeAsState().value?.let { uiState ->
        val onClose = remember(homeFragment) {
            { homeFragment.homeViewModel.onWarningDismissed() }
        }
        val onClick = remember(homeFragment) {
            { homeFragment.homeViewModel.onCreditCardPressed() }
        }
        CreditCardWarningBanner(
            uiState = uiState.creditCardWarning,
            onClose = onClose,
            onClick = onClick
        )
    }
}
