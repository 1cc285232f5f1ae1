/*
 * Lays out the trip date bottom sheet and owns the error visibility flag. remember keeps the flag
 * across recompositions, ErrorMessageAutoHide sets it on a timer, and the sheet reads it to fade
 * the snackbar in and out.
 */
package app.ui.selecttripdate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.compose.template.BottomSheetTemplate
import fr.quarevan.app.R

@Composable
fun SelectTripDateContent(
    uiModel: SelectTripDateUiModel,
    onValidate: () -> Unit,
    onSelectTripDate: () -> Unit,
    onSelectTripTime: () -> Unit,
    onErrorMessageShown: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val isErrorVisible = remember { mutableStateOf(false) }
    BottomSheetTemplate(
        modifier = modifier,
        title = stringResource(R.string.screen_user_choose_date_time_title),
    ) {
        SelectTripDateSheetContent(
            uiModel = uiModel,
            onDateClick = onSelectTripDate,
            onTimeClick = onSelectTripTime,
            onConfirm = onValidate,
            isErrorVisible = isErrorVisible,
        )
    }
    // Keyed by errorMessage, so a message left unchanged is not shown again. It must change, for
    // example through null, to trigger again.
    ErrorMessageAutoHide(
        uiModel.errorMessage,
        uiModel,
        onHidden = onErrorMessageShown,
        isErrorVisible
    )
}
