/*
 * Each time the label key changes, if the model's error is non-blank, shows the error for 1.5
 * seconds, then hides it and calls onHidden. A key change during the wait cancels the pending hide
 * and starts again.
 */
package app.ui.selecttripdate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

@Composable
fun ErrorMessageAutoHide(
    label: String?,
    uiModel: SelectTripDateUiModel,
    onHidden: () -> Unit,
    isErrorVisible: MutableState<Boolean>,
) {
    LaunchedEffect(label) {
        if (!uiModel.errorMessage.isNullOrBlank()) {
            isErrorVisible.value = true
            delay(1500)
            isErrorVisible.value = false
            onHidden()
        }
    }
}
