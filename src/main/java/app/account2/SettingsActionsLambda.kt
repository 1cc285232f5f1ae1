package app.account2

import app.profile.AccountContent
import androidx.compose.runtime.Composable

internal class SettingsActionsLambda(
    val uiModel: SettingsUiModel,
    val onPersonalData: () -> Unit,
    val onCredits: () -> Unit,
    val onTerms: () -> Unit,
) {

    @Composable
    operator fun invoke() {
        // Bottom bar actions; logout is passed as null, so this screen supplies no logout
        // callback.
        AccountContent(
            uiModel = uiModel,
            onPersonalData = onPersonalData,
            onCredits = onCredits,
            onTerms = onTerms,
            onLogout = null
        )
    }
}
