/*
 * Builds a Compose loyalty home screen: level-tinted header artwork, a points card, a row of pill
 * tabs and a horizontal pager of services, all inside a modal bottom sheet layout.
 * LoyaltyHomeScreen owns the sheet state and the detail shown in the sheet. It hands
 * LoyaltyHomeContent a callback that stores a chosen service detail and then opens the sheet.
 * LoyaltyHomeContent keeps a selected tab index and the pager state in sync both ways: tab clicks
 * animate the pager, and pages the pager settles on are written back to the index.
 * LoyaltyHeaderBanner draws the flat top bar with its back icon.
 */
@file:JvmName("LoyaltyHomeKt")

package app.loyalty.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import buttons.TertiaryButton
import fr.quarevan.app.R
import fr.quarevan.app.ui.module.loyalty.home.LoyaltyHomeModel
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import level.getLevelColor
import level.getLevelContainerColor
import sheet.HomeUiModel
import spacing.VerticalSpacer
import tabs.PillTabRow
import tabs.TabShape
import text.LabelText
import text.TitleText
import theme.AppTheme

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LoyaltyHomeScreen(
    uiModel: LoyaltyHomeModel,
    onBackNavigation: () -> Unit,
    onService: (LoyaltyHomeModel.PromoBadgeUiModel) -> Unit,
    onAddEmail: () -> Unit,
    onLoyaltyPointsInformation: () -> Unit,
    onLoyaltyServicesMoreInformation: () -> Unit,
    onPromoCode: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val coroutineScope = rememberCoroutineScope()
    // The sheet starts hidden, so nothing shows until a detail is picked. Because skipHalfExpanded
    // is true, show() goes straight to fully expanded.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    // This starts as null and is only ever assigned, never cleared, so the last detail stays in
    // the sheet while it animates closed.
    var sheetContent by remember { mutableStateOf<HomeUiModel?>(null) }

    // The content is set before show() is launched, so the sheet composes the new detail as it
    // slides in. The launched Job is returned to the caller.
    val onShowDetails: (LoyaltyHomeModel.ServiceDetail) -> Job = { detail ->
        sheetContent = detail
        coroutineScope.launch { sheetState.show() }
    }

    // This handler is active only while the sheet is visible, so a back press closes the sheet
    // first. When the sheet is hidden, back presses pass to other handlers.
    BackHandler(enabled = sheetState.isVisible) {
        coroutineScope.launch { sheetState.hide() }
    }

    ModalBottomSheetLayout(
        sheetContent = {
            sheetContent?.let {
                LoyaltySheetContent(it)
            }
        },
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(
            topStart = AppTheme.dimensions.cornerRadius,
            topEnd = AppTheme.dimensions.cornerRadius
        )
    ) {
        LoyaltyHomeContent(
            uiModel = uiModel,
            onBackNavigation = onBackNavigation,
            onLoyaltyPointsInformation = onLoyaltyPointsInformation,
            onPromoCode = onPromoCode,
            onAddEmail = onAddEmail,
            onShowDetails = onShowDetails,
            onService = onService,
            onLoyaltyServicesMoreInformation = onLoyaltyServicesMoreInformation,
            modifier = modifier
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LoyaltyHomeContent(
    uiModel: LoyaltyHomeModel,
    onBackNavigation: () -> Unit,
    onLoyaltyPointsInformation: () -> Unit,
    onPromoCode: () -> Unit,
    onAddEmail: () -> Unit,
    onShowDetails: (LoyaltyHomeModel.ServiceDetail) -> Job,
    onService: (LoyaltyHomeModel.PromoBadgeUiModel) -> Unit,
    onLoyaltyServicesMoreInformation: () -> Unit,
    modifier: Modifier,
) {
    val containerColor = getLevelContainerColor(uiModel.level)
    val levelColor = getLevelColor(uiModel.level)
    // This is the single selected-tab value. Tab clicks and the settled pager page both write to
    // it.
    val selectedIndex = remember { mutableIntStateOf(0) }
    // The page count is read through a lambda, so it follows the size of the services list on
    // recomposition. Page 0 matches the initial index.
    val pagerState = rememberPagerState(initialPage = 0) { uiModel.services.size }

    // This effect restarts whenever the index changes, and a newer value cancels an animation that
    // is still running. If the collector below writes the page already shown, the key is unchanged
    // and nothing restarts.
    LaunchedEffect(selectedIndex.intValue) {
        pagerState.animateScrollToPage(selectedIndex.intValue)
    }

    // Keeps the selected tab in sync with the page the pager settles on
    LaunchedEffect(Unit) {
        // Only settled pages are written back. Example: a tab click changes the index from 0 to 2,
        // and the animation passes page 1 while isScrolling is true, so (1, true) is dropped.
        // Writing 1 would restart the effect above and cancel the scroll toward 2. Once it
        // settles, (2, false) sets the index to 2.
        combine(
            snapshotFlow { pagerState.currentPage },
            snapshotFlow { pagerState.isScrollInProgress },
        ) { page, isScrolling -> page to isScrolling }
            .filter { (_, isScrolling) -> !isScrolling }
            .collect { (page, _) -> selectedIndex.intValue = page }
    }

    // The items are the header, the tabs, the pager and the more-information button, in that
    // order.
    LazyColumn(
        modifier = modifier.background(AppTheme.colors.background),
        contentPadding = WindowInsets.navigationBars.asPaddingValues(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        item {
            Box {
                // The artwork is tinted with the level container colour, and the Column below is
                // stacked over it inside the Box.
                Image(
                    painter = painterResource(2131231906),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.FillWidth,
                    colorFilter = ColorFilter.tint(containerColor),
                )
                Column {
                    LoyaltyHeaderBanner(
                        startColor = levelColor,
                        endColor = containerColor,
                        onBackClick = onBackNavigation
                    )
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Spacer(Modifier.height(28.dp))
                        LabelText(stringResource(2132018305), color = AppTheme.colors.textPrimary)
                        VerticalSpacer()
                        // Locale.ROOT keeps the uppercasing independent of the device locale.
                        TitleText(uiModel.name.uppercase(Locale.ROOT), color = AppTheme.colors.textPrimary)
                        VerticalSpacer()
                        val pointsCard = uiModel.pointsCard
                        // The card's primary callback depends on its action: PROMO_CODE uses
                        // onPromoCode, and every other action uses onAddEmail.
                        LoyaltyPointsCard(
                            pointsCard,
                            if (pointsCard.action == LoyaltyHomeModel.PointsCard.Action.PROMO_CODE) onPromoCode else onAddEmail,
                            onLoyaltyPointsInformation,
                            Modifier.padding(horizontal = AppTheme.dimensions.horizontalPadding),
                        )
                    }
                }
            }
        }
        item {
            // The tab count is the size of the services list, the same as the pager's page count,
            // so tab i always maps to page i.
            PillTabRow(
                TabShape.Rounded(100),
                uiModel.services.size,
                14.dp,
                14.dp,
                Modifier.padding(horizontal = AppTheme.dimensions.horizontalPadding),
            ) { index ->
                LoyaltyServiceTab(
                    service = uiModel.services[index],
                    selected = selectedIndex.intValue == index,
                    onClick = { selectedIndex.intValue = index },
                )
            }
        }
        item {
            // Each page renders the service at the same index in uiModel.services, and the details
            // callback is passed through so the sheet can open.
            HorizontalPager(
                state = pagerState,
                contentPadding = PaddingValues(horizontal = AppTheme.dimensions.horizontalPadding),
                pageSpacing = 8.dp,
                verticalAlignment = Alignment.Top,
            ) { page ->
                LoyaltyServicePage(
                    service = uiModel.services[page],
                    onShowDetails = onShowDetails,
                    onService = onService,
                )
            }
        }
        item {
            TertiaryButton(
                stringResource(2132018227),
                Modifier.fillMaxWidth(),
                onClick = onLoyaltyServicesMoreInformation
            )
        }
    }
}

/**
 * Draws a flat top bar whose background is endColor, with a back icon tinted startColor that calls
 * onBackClick. The modifier parameter is applied to the IconButton, not to the bar.
 */
@Composable
@JvmName("LoyaltyHeaderBanner")
fun LoyaltyHeaderBanner(
    startColor: Color,
    endColor: Color,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Zero elevation drops the bar's shadow, and its background is the same container colour used
    // to tint the artwork beneath it.
    TopAppBar(
        modifier = Modifier.fillMaxWidth(),
        backgroundColor = endColor,
        elevation = 0.dp
    ) {
        IconButton(
            onClick = onBackClick,
            modifier = modifier
        ) {
            Icon(
                painterResource(R.drawable.ic_back),
                contentDescription = null,
                tint = startColor,
            )
        }
    }
}
