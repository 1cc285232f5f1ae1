/*
 * Draws the trip date sheet: optional warning and information text, a date row, a time row and a
 * confirm button in a column. The error snackbar sits over it in the same Box. Each tap goes
 * straight to its callback, and the snackbar fades as isErrorVisible changes.
 */
package app.ui.selecttripdate

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.compose.ui2.LabelButton as ComposeLabelButton
import app.ui.compose.components.IconValueRow
import app.ui.compose.separator.Separator
import text.BodyText
import text.BodyText as WarningText
import theme.AppTheme

@Composable
fun SelectTripDateSheetContent(
    uiModel: SelectTripDateUiModel,
    onDateClick: () -> Unit,
    onTimeClick: () -> Unit,
    onConfirm: () -> Unit,
    isErrorVisible: MutableState<Boolean>,
) {
    Box(
        modifier = Modifier
            .padding(bottom = AppTheme.dimensions.bottomPadding)
            .padding(horizontal = AppTheme.dimensions.horizontalPadding),
    ) {
        Column {
            // The warning is omitted when localDateWarning is null.
            uiModel.localDateWarning?.let {
                WarningText(
                    text = it,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = AppTheme.colors.textPrimary,
                    textAlign = TextAlign.Center,
                )
            }
            // The separator appears only when both text blocks are present.
            if (uiModel.localDateWarning != null && uiModel.informationLabel != null) {
                Separator(null)
            }
            uiModel.informationLabel?.let {
                BodyText(
                    text = it,
                    modifier = Modifier.fillMaxWidth(),
                    color = AppTheme.colors.textPrimary,
                    textAlign = TextAlign.Center,
                )
            }
            // Shows uiModel.date, and a tap calls onDateClick.
            IconValueRow(
                iconRes = 2131232356,
                label = stringResource(2132017576),
                value = uiModel.date,
                onClick = onDateClick,
                color = AppTheme.colors.textPrimary,
            )
            // Same row for the time, and a tap calls onTimeClick.
            IconValueRow(
                iconRes = 2131232270,
                label = stringResource(2132017583),
                value = uiModel.time,
                onClick = onTimeClick,
                color = AppTheme.colors.textPrimary,
            )
            // Full-width button that calls onConfirm.
            ComposeLabelButton(
                text = stringResource(2132018102),
                modifier = Modifier.fillMaxWidth(),
                onClick = onConfirm,
            )
        }
        // Declared after the column, so in the Box it draws on top. The outer BoxScope stays the
        // receiver that SelectTripDateAnimatedContent aligns against.
        AnimatedVisibility(
            visible = isErrorVisible.value,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            SelectTripDateAnimatedContent(uiModel = uiModel)
        }
    }
}
