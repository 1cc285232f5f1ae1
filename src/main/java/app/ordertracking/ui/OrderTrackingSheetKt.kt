/*
 * Builds an order tracking screen: a full-screen loader while loading, otherwise a page with a
 * bottom sheet of order details, a header, shortcut items, floating arrow buttons and a bottom
 * bar, all wrapped in a modal layout that opens a chosen OrderSheet.
 * OrderTrackingBottomSheetScreen holds the modal sheet state and passes a show callback to
 * OrderTrackingSheet, which hands it on to the shortcut items in OrderTrackingContent.
 * OrderTrackingSheet runs a timed reveal: the sheet's peek height and the bottom bar appear 800 ms
 * after entry, and the content's bottom padding follows 800 ms later. The same 16 dp margin sets
 * the sheet's corner radius and the part of the sheet height the content padding leaves out.
 */
@file:OptIn(ExperimentalMaterialApi::class)
@file:JvmName("OrderTrackingSheetKt")

package app.ordertracking.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import spacing.SectionSpacer
import spacer.SmallSpacer
import fr.quarevan.app.ui.module.ordertracking.OrderTrackingUiState as OrderTrackingUiModel
import fr.quarevan.app.ui.module.ordertracking.OrderTrackingUiState.Kind.Card as OrderTrackingUiModelCard
import fr.quarevan.app.ui.module.ordertracking.OrderTrackingUiState.Sheet.State as OrderTrackingUiModelContent
import fr.quarevan.app.ui.module.ordertracking.OrderTrackingUiState.Sheet.State.OrderTrackingState
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import loading.FullScreenLoader
import ordersheets.OrderSheet
import ordersheets.OrderSheetShortcuts
import theme.AppTheme

@Composable
fun BottomBarVisibility(
    isVisible: Boolean,
    content: OrderTrackingUiModelContent,
    onAction: (OrderSheet) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The modifier is applied only to the bar, and the hidden state shows nothing, so toggling
    // isVisible animates between the bar and an empty slot.
    AnimatedContent(
        targetState = isVisible,
        label = "bottom bar animation",
    ) { visible ->
        if (visible) {
            OrderTrackingBottomBar(content, onAction, modifier)
        }
    }
}

@Composable
@JvmName("SheetScaffold")
fun SheetScaffold(
    sheetPeekHeight: Dp,
    scaffoldState: BottomSheetScaffoldState,
    sheetShape: Shape,
    modifier: Modifier,
    sheetContent: @Composable ColumnScope.() -> Unit,
    content: @Composable () -> Unit,
) {
    // Zero elevation and transparent backgrounds leave all visible drawing to the sheet content and the
    // screen content. The scaffold itself adds no shadow or background.
    BottomSheetScaffold(
        sheetContent = sheetContent,
        modifier = modifier,
        scaffoldState = scaffoldState,
        sheetShape = sheetShape,
        sheetElevation = 0.dp,
        sheetBackgroundColor = Color.Transparent,
        sheetContentColor = LocalContentColor.current,
        sheetPeekHeight = sheetPeekHeight,
        backgroundColor = Color.Transparent,
        contentColor = LocalContentColor.current,
    ) {
        content()
    }
}

@Composable
@JvmName("OrderTrackingContent")
fun OrderTrackingContent(
    uiModel: OrderTrackingUiModelContent,
    state: OrderTrackingUiModel,
    visible: Boolean,
    elapsed: DpSize,
    fraction: Dp,
    actions: OrderTrackingActions,
    modifier: Modifier,
    onItemSelected: (OrderSheet) -> Unit,
    content: @Composable () -> Unit,
) {
    // Keeps the content above the part of the sheet that sticks out past the margin.
    val remainingHeight = elapsed.height - fraction
    // Example: a 200 dp sheet with a 16 dp fraction gives 184 dp of padding once visible; a sheet
    // of 16 dp or less, or visible false, animates the padding back to 0 dp.
    val bottomPadding by animateDpAsState(
        targetValue = if (visible && remainingHeight > 0.dp) remainingHeight else 0.dp,
        label = "bottom padding animation",
    )
    Box(modifier = modifier.padding(bottom = bottomPadding)) {
        content()

        // The header column sits at the top, pushed below the status bar by its insets.
        Column(
            modifier =
                Modifier
                    .align(Alignment.TopCenter)
                    .padding(WindowInsets.statusBars.asPaddingValues()),
        ) {
            OrderTrackingHeader(
                actions.onHeaderAction,
                actions.onBack,
                uiModel.title,
                Modifier
                    .padding(horizontal = AppTheme.dimensions.horizontalPadding)
                    .padding(top = AppTheme.dimensions.verticalPadding)
                    .fillMaxWidth(),
            )
            SectionSpacer()
            // Remembered with onItemSelected as key, so the wrapper is rebuilt whenever a
            // different callback instance arrives.
            val onItemClick = remember(onItemSelected) { { sheet: OrderSheet -> onItemSelected(sheet) } }
            val onItemAction = remember(actions) { { sheet: OrderSheet -> actions.onActionClick(sheet) } }
            OrderSheetShortcuts(uiModel.items, onItemClick, actions.selectedItem, onItemAction)
        }

        val endPadding = AppTheme.dimensions.horizontalPadding
        // Box draws children in order, so these buttons are placed over both content() and the
        // header column.
        Column(
            modifier =
                Modifier
                    .padding(end = endPadding, bottom = AppTheme.dimensions.verticalPadding)
                    .align(Alignment.BottomEnd),
        ) {
            // Each button is shown only when its flag is set, but both spacers are always placed.
            if (state.isTopActionVisible) {
                OrderTrackingSheetTopActionButton(onClick = actions.onTopActionClick)
            }
            SmallSpacer()
            if (state.isBottomActionVisible) {
                OrderTrackingSheetBottomActionButton(onClick = actions.onBottomActionClick)
            }
            SmallSpacer()
        }
    }
}

@Composable
fun OrderTrackingSheetTopActionButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The circular primary background marks this as the up action; the bottom button uses the
    // secondary color.
    IconButton(
        onClick = onClick,
        modifier = modifier.background(AppTheme.colors.primary, CircleShape),
    ) {
        Icon(imageVector = Icons.Default.KeyboardArrowUp, contentDescription = null)
    }
}

@Composable
fun OrderTrackingSheetBottomActionButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    IconButton(
        onClick = onClick,
        modifier = modifier.background(AppTheme.colors.secondary, CircleShape),
    ) {
        Icon(imageVector = Icons.Default.KeyboardArrowDown, contentDescription = null)
    }
}

@Composable
fun OrderTrackingBottomSheetScreen(
    uiModel: OrderTrackingUiModel,
    actions: OrderTrackingActions,
    content: @Composable () -> Unit = {},
) {
    val coroutineScope = rememberCoroutineScope()
    // skipHalfExpanded makes show() open the modal straight to its expanded state, with no
    // half-open stop.
    val sheetState =
        rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true,
        )
    // Holds the last sheet requested through showSheet; hideSheet never resets it, so that sheet
    // stays passed to the modal layout while it hides.
    val openedSheet = remember { mutableStateOf<OrderSheet?>(null) }
    // Sets the sheet before launching show(), so the modal layout has content to display when it
    // opens; the returned Job is what OrderTrackingSheet expects from onShowSheet.
    val showSheet =
        remember(coroutineScope, sheetState) {
            { sheet: OrderSheet ->
                openedSheet.value = sheet
                coroutineScope.launch { sheetState.show() }
            }
        }
    // Returns before any of the layout below is composed, so while loading only the loader is
    // drawn.
    if (uiModel.isLoading) {
        FullScreenLoader()
        return
    }
    val sheet = openedSheet.value
    // The incoming sheet is ignored; any dismissal just hides the modal.
    val hideSheet =
        remember(actions, coroutineScope, sheetState) {
            { _: OrderSheet ->
                coroutineScope.launch { sheetState.hide() }
            }
        }
    OrderSheetModalLayout(sheet, actions, sheetState, coroutineScope, hideSheet) {
        Box(
            modifier =
                Modifier
                    .background(AppTheme.colors.background)
                    .fillMaxSize(),
        ) {
            // Composed first in the Box, so whatever the when below draws is stacked on top of
            // this error sheet.
            uiModel.errorModel?.let { error ->
                OrderTrackingErrorBottomSheet(
                    error,
                    actions.onErrorPrimaryClick,
                    actions.onErrorDismiss,
                    actions.onErrorSecondaryClick,
                    actions.onErrorLinkClick,
                )
            }
            // Card kinds get only a loader; only Content kinds build the full tracking sheet.
            when (val kind = uiModel.kind) {
                is OrderTrackingUiModelCard -> FullScreenLoader()
                is OrderTrackingUiModelContent -> OrderTrackingSheet(uiModel, kind, actions, showSheet, content)
            }
        }
    }
}

@Composable
fun OrderTrackingSheet(
    uiModel: OrderTrackingUiModel,
    content: OrderTrackingUiModelContent,
    actions: OrderTrackingActions,
    onShowSheet: (OrderSheet) -> Job,
    bottomContent: @Composable () -> Unit,
) {
    // Drives the sheet's peek height, the bottom bar and the details' isExpanded flag; it starts
    // false, so the sheet enters collapsed to 0 dp.
    var isSheetShown by remember { mutableStateOf(false) }
    // Turns on the content's bottom padding; it is set later than isSheetShown.
    var isContentShown by remember { mutableStateOf(false) }
    val sheetMargin = 16.dp
    val scaffoldState = rememberBottomSheetScaffoldState()
    val sheetShape = RoundedCornerShape(topStart = sheetMargin, topEnd = sheetMargin)
    // The same body is handed to MeasuredContent and used as the sheet's content, so the sheetSize
    // given to the lambda below belongs to the content the sheet shows.
    val sheetBody: @Composable () -> Unit = {
        val details = content.details
        if (details != null) {
            OrderTrackingDetails(
                details,
                actions.onWalkingGuide,
                sheetShape = sheetShape,
                isExpanded = isSheetShown,
            )
        } else {
            // With no details the body is an empty spacer, so the sheet has nothing to show.
            Spacer(Modifier)
        }
    }
    // sheetSize is the size of sheetBody, used both for the peek height and for the content
    // padding.
    MeasuredContent(sheetBody) { sheetSize ->
        val sheetPeekHeight =
            animateDpAsState(
                targetValue = if (isSheetShown) sheetSize.height else 0.dp,
                animationSpec = tween(durationMillis = 400, easing = LinearEasing),
                label = "sheet peek height animation",
            )
        // The inner padding from the bottom bar is applied to the sheet scaffold, keeping the
        // sheet above the bar.
        Scaffold(
            bottomBar = {
                BottomBarVisibility(isSheetShown, content, actions.onActionClick)
            },
            backgroundColor = Color.Transparent,
        ) { innerPadding ->
            SheetScaffold(
                sheetPeekHeight = sheetPeekHeight.value,
                scaffoldState = scaffoldState,
                sheetShape = sheetShape,
                modifier = Modifier.padding(innerPadding),
                sheetContent = { sheetBody() },
                content = {
                    OrderTrackingContent(
                        uiModel = content,
                        state = uiModel,
                        visible = isContentShown,
                        elapsed = sheetSize,
                        fraction = sheetMargin,
                        actions = actions,
                        modifier = Modifier,
                        onItemSelected = { onShowSheet(it) },
                        content = bottomContent,
                    )
                },
            )
        }
    }
    // Shows the sheet first, then the content behind it, each after a short pause.
    LaunchedEffect(Unit) {
        // Timeline: at 800 ms the peek height starts growing linearly over 400 ms and the bar
        // appears; at 1600 ms the content padding starts animating in.
        delay(800L)
        isSheetShown = true
        delay(800L)
        isContentShown = true
    }
    // Keyed on the tracking state, so this reruns on every state change; only END_OF_TRACKING
    // collapses the sheet.
    LaunchedEffect(content.state) {
        if (content.state == OrderTrackingState.END_OF_TRACKING) {
            // collapse() suspends until the sheet settles back to its peek height, which by then
            // is the body height set above.
            scaffoldState.bottomSheetState.collapse()
        }
    }
}
