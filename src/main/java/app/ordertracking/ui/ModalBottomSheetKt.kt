/*
 * Shows a warning in a Material modal bottom sheet laid over the screen content.
 * ModalBottomSheetLayout draws the sheet with rounded top corners from the surface theme and
 * closes it on back press while it is visible; the caller owns the sheet state and the scope the
 * close runs in. The sheet body goes through ModalSheetContentWrapper to SheetActionsLayout, which
 * stacks the title, the message, a primary dismiss button and an optional secondary action. Each
 * button hands the model's followId to its callback.
 */
package app.ordertracking.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.buttons.PrimaryButton
import app.buttons.SecondaryButton
import theme.AppTheme
import app.colors.ThemeHost
import app.model.WarningFollowId
import spacing.SectionSpacer
import text.BodyText
import app.text.HeadlineText
import app.warning.WarningSheetContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun SheetActionsLayout(
    model: WarningSheetContent,
    onDismiss: (WarningFollowId) -> Unit,
    onAction: (WarningFollowId) -> Unit,
) {
    // Padding comes before fillMaxWidth and background, so the background fills only the area
    // inside the padding.
    Column(
        modifier = Modifier
            .padding(
                horizontal = AppTheme.dimensions.horizontalPadding,
                vertical = AppTheme.dimensions.verticalPadding,
            )
            .fillMaxWidth()
            .background(AppTheme.colors.background, RectangleShape),
    ) {
        HeadlineText(
            text = model.title,
            color = AppTheme.colors.textPrimary,
        )
        SectionSpacer(null)
        // Only the message is centred; the headline keeps its default alignment.
        BodyText(
            text = model.message,
            color = AppTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
        )
        SectionSpacer(null)
        // The primary button is always shown; its label is a fixed string resource and it passes
        // the model's followId to onDismiss.
        PrimaryButton(
            text = stringResource(2132018151),
            modifier = Modifier.fillMaxWidth(),
            onClick = { onDismiss(model.followId) },
        )
        // The secondary action is only offered when the model provides a label for it.
        val secondaryActionLabel = model.secondaryActionLabel
        if (secondaryActionLabel != null) {
            SectionSpacer(null)
            // Passes the same followId to onAction instead of onDismiss.
            SecondaryButton(
                text = secondaryActionLabel,
                modifier = Modifier.fillMaxWidth(),
                onClick = { onAction(model.followId) },
            )
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun ModalBottomSheetLayout(
    model: WarningSheetContent?,
    actions: OrderTrackingActions,
    sheetState: ModalBottomSheetState,
    sheetCoroutineScope: CoroutineScope,
    onForeverDismiss: (WarningFollowId) -> Unit,
    content: @Composable () -> Unit,
) {
    // The handler is enabled only while the sheet is visible, so back presses go to other handlers
    // otherwise. hide is a suspend call, so it is launched in the given scope rather than run
    // inside the callback.
    BackHandler(enabled = sheetState.isVisible) {
        sheetCoroutineScope.launch(block = SheetStateSuspendLambda(sheetState))
    }
    // Only the top corners are rounded; the bottom corners keep their zero default.
    val sheetShape = RoundedCornerShape(
        topStart = ThemeHost.LocalSurfaceColors.current.cornerRadius,
        topEnd = ThemeHost.LocalSurfaceColors.current.cornerRadius,
    )
    // These named arguments match Material's ModalBottomSheetLayout, not this function, so the
    // call goes to the library. Its sheetContent runs in a ColumnScope, which allows the
    // ColumnScope extension ModalSheetContentWrapper. onForeverDismiss becomes the primary
    // button's onDismiss.
    ModalBottomSheetLayout(
        sheetContent = { ModalSheetContentWrapper(model, onForeverDismiss, actions) },
        sheetState = sheetState,
        sheetShape = sheetShape,
        content = content,
    )
}
