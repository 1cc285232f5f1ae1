/*
 * Renders profileContent for the stored model; SettingsScreen invokes it as the Scaffold's top
 * bar.
 */
package app.account2

import app.profile.profileContent
import androidx.compose.runtime.Composable

internal class SettingsContentLambda(
    val uiModel: SettingsUiModel,
) {

    @Composable
    operator fun invoke() {
        profileContent(uiModel)
    }
}
