@file:OptIn(ExperimentalMaterialApi::class)

package app.ordertracking.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Phone
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.buttons.PrimaryButton
import app.buttons.SecondaryButton
import app.text.HeadlineText
import divider.SectionDivider
import fr.quarevan.app.R
import fr.quarevan.app.ui.module.ordertracking.OrderTrackingUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ordersheets.OrderSheet
import selectlist.IndexSelectList
import spacing.SectionSpacer
import text.BodyText
import theme.AppTheme

/** The tracking screen's header: back, the [title], and the assistance's call ([onHeaderAction]). */
@Composable
fun OrderTrackingHeader(
    onHeaderAction: () -> Unit,
    onBackClick: () -> Unit,
    title: String,
    modifier: Modifier = Modifier,
) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onBackClick, modifier = Modifier.background(AppTheme.colors.surface, CircleShape)) {
            Icon(imageVector = Icons.Default.ArrowBack, contentDescription = stringResource(R.string.action_back))
        }
        HeadlineText(title, Modifier.weight(1f), textAlign = TextAlign.Center)
        IconButton(onClick = onHeaderAction, modifier = Modifier.background(AppTheme.colors.surface, CircleShape)) {
            Icon(imageVector = Icons.Default.Phone, contentDescription = stringResource(R.string.calling_button_call_assistance))
        }
    }
}

/** The ride's actions under the sheet, one row each; a tap sends the row to [onAction]. */
@Composable
fun OrderTrackingBottomBar(
    content: OrderTrackingUiState.Sheet.State,
    onAction: (OrderSheet) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier.fillMaxWidth().background(AppTheme.colors.surface)) {
        SectionDivider()
        @Suppress("UNCHECKED_CAST")
        IndexSelectList(items = content.items.map { it.item }, onItemSelected = IndexSelectLambda(onAction, content) as (Int) -> Unit)
    }
}

/** The sheet of the action picked among the shortcuts ([sheet]), over [content]: the action itself, or back. */
@Composable
fun OrderSheetModalLayout(
    sheet: OrderSheet?,
    actions: OrderTrackingActions,
    sheetState: ModalBottomSheetState,
    coroutineScope: CoroutineScope,
    onHide: (OrderSheet) -> Job,
    content: @Composable () -> Unit,
) {
    BackHandler(enabled = sheetState.isVisible) {
        coroutineScope.launch { sheetState.hide() }
    }
    ModalBottomSheetLayout(
        sheetContent = {
            if (sheet == null) {
                Spacer(Modifier.height(1.dp))
            } else {
                Column(Modifier.padding(horizontal = AppTheme.dimensions.horizontalPadding, vertical = AppTheme.dimensions.verticalPadding)) {
                    PrimaryButton(text = sheet.item, modifier = Modifier.fillMaxWidth()) {
                        onHide(sheet)
                        actions.onActionClick(sheet)
                    }
                    SectionSpacer()
                    SecondaryButton(text = stringResource(R.string.error_cancel), modifier = Modifier.fillMaxWidth()) { onHide(sheet) }
                }
            }
        },
        sheetState = sheetState,
        content = content,
    )
}

/** A failed request of the ride, over the screen: retry ([onPrimaryClick]), give up ([onSecondaryClick]), call the assistance ([onLinkClick]). */
@Composable
fun OrderTrackingErrorBottomSheet(
    error: OrderTrackingUiState.ErrorModel,
    onPrimaryClick: () -> Unit,
    onDismiss: () -> Unit,
    onSecondaryClick: () -> Unit,
    onLinkClick: () -> Unit,
) {
    Dialog(onDismissRequest = onDismiss) {
        Column(Modifier.background(AppTheme.colors.surface).padding(AppTheme.dimensions.horizontalPadding)) {
            BodyText(error.message)
            SectionSpacer()
            PrimaryButton(text = error.primaryLabel, modifier = Modifier.fillMaxWidth(), onClick = onPrimaryClick)
            error.secondaryLabel?.let { SecondaryButton(text = it, modifier = Modifier.fillMaxWidth(), onClick = onSecondaryClick) }
            error.linkLabel?.let { TextButton(onClick = onLinkClick) { Text(it) } }
        }
    }
}

/** The sheet's body, clipped to the sheet's shape: the addresses and the booking's details; it shows once the sheet is out. */
@Composable
fun OrderTrackingDetails(
    details: OrderTrackingContentUiModel,
    onDetailsAction: () -> Unit,
    sheetShape: Shape,
    isExpanded: Boolean,
) {
    renderOrderTracking(details, onDetailsAction, Modifier.clip(sheetShape).alpha(if (isExpanded) 1f else 0f))
}

/** Measures [measured] without placing it (nor offering it to accessibility) and lays out [content] with its size. */
@Composable
fun MeasuredContent(
    measured: @Composable () -> Unit,
    content: @Composable (DpSize) -> Unit,
) {
    val unseen: @Composable () -> Unit = { Box(Modifier.clearAndSetSemantics { }) { measured() } }
    SubcomposeLayout(measurePolicy = SubcomposeSheetMeasurePolicy(unseen, content, Alignment.TopStart, LocalLayoutDirection.current))
}
