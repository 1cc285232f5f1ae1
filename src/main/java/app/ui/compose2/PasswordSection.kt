/*
 * Fills the right slot of the login top bar based on the shared isEditing state. While it is true,
 * a toggle aligned to the top end is drawn; otherwise an empty spacer keeps the slot.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.ui.components.PasswordVisibilityToggle
import app.colors.ThemeHost.LocalThemeColors as LocalAppColors

/** While editing, shows a button that hides the keyboard; otherwise an empty spacer. */
class PasswordSection(
    val keyboardController: SoftwareKeyboardController?,
    val isEditing: MutableState<Boolean>,
    val focusManager: FocusManager
) {

    @Composable
    operator fun invoke() {
        if (isEditing.value) {
            Box(modifier = Modifier.fillMaxHeight()) {
                // isEditing is not a key, so a different MutableState passed in later would keep
                // the cached action built with the old one.
                val onClick = remember(keyboardController, focusManager) {
                    HideKeyboardAction(keyboardController, isEditing, focusManager)
                }
                PasswordVisibilityToggle(
                    onClick,
                    Modifier.align(Alignment.TopEnd),
                    LocalAppColors.current.primary
                )
            }
        } else {
            // With an empty modifier the spacer has zero size.
            Spacer(Modifier)
        }
    }
}
