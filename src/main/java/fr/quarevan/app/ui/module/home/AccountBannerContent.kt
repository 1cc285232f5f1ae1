/*
 * Draws the credit card banner from the home UI state's creditCard value; nothing is drawn while
 * the state or that value is null.
 */
package fr.quarevan.app.ui.module.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import creditcard.CreditCardBanner

@Composable
fun AccountBannerContent(state: State<HomeUiState?>, homeFragment: HomeFragment) {
    state.value?.creditCard?.let { creditCard ->
        val onClose = remember(homeFragment) {
            { homeFragment.homeViewModel.onWarningDismissed() }
        }
        CreditCardBanner(
            uiState = creditCard,
            onClose = onClose
        )
    }
}
