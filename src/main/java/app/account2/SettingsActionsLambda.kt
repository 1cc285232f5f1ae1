/*
 * Keeps the model and three navigation callbacks until composition, then renders them through
 * accountContent. SettingsScreen invokes it as the Scaffold's bottomBar.
 */
package app.account2

import app.profile.accountContent
import androidx.compose.runtime.Composable

internal class SettingsActionsLambda(
    val uiModel: SettingsUiModel,
    val onPersonalData: () -> Unit,
    val onCredits: () -> Unit,
    val onTerms: () -> Unit,
) {

    @Composable
    operator fun invoke() {
        // Bottom bar actions; this screen supplies no logout callback.
        accountContent(
            uiModel = uiModel,
            onPersonalData = onPersonalData,
            onCredits = onCredits,
            onTerms = onTerms,
        )
    }
}
