package app.loyalty.ui

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import buttons.TertiaryButton
import fr.quarevan.app.R
import fr.quarevan.app.ui.module.loyalty.home.LevelUiModel
import fr.quarevan.app.ui.module.loyalty.home.LoyaltyHomeModel
import fr.quarevan.app.ui.module.loyalty.home.UiState
import kotlinx.coroutines.Job
import sheet.HomeUiModel
import text.BodyText
import text.TitleText
import theme.AppTheme

/**
 * The loyalty home for [uiState]: a progress while it loads, a retry ([onRefresh]) after an error,
 * a notice for an account with no level, else the level's screen. Back leaves the screen.
 */
@Composable
internal fun LoyaltyHomeRoute(
    uiState: UiState,
    onLoyaltyPointsInformation: () -> Unit,
    onService: (LevelUiModel.ServiceType) -> Unit,
    onPromoCode: () -> Unit,
    onAddEmail: () -> Unit,
    onLoyaltyServicesMoreInformation: () -> Unit,
    onRefresh: () -> Unit,
    modifier: Modifier?,
) {
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    when (uiState) {
        is UiState.Loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        is UiState.Error -> Column(Modifier.fillMaxSize().padding(AppTheme.dimensions.horizontalPadding), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            BodyText(stringResource(R.string.loyalty_home_error))
            TertiaryButton(stringResource(R.string.loyalty_home_retry), onClick = onRefresh)
        }
        is UiState.NoLoyaltyLevel -> Box(Modifier.fillMaxSize().padding(AppTheme.dimensions.horizontalPadding), contentAlignment = Alignment.Center) {
            BodyText(stringResource(R.string.loyalty_home_no_level))
        }
        is UiState.LoyaltyLevel -> LoyaltyHomeScreen(
            uiModel = LoyaltyHomeModel.from(uiState.uiModel),
            onBackNavigation = { backDispatcher?.onBackPressed() },
            onService = { onService(it.type) },
            onAddEmail = onAddEmail,
            onLoyaltyPointsInformation = onLoyaltyPointsInformation,
            onLoyaltyServicesMoreInformation = onLoyaltyServicesMoreInformation,
            onPromoCode = onPromoCode,
            modifier = modifier ?: Modifier,
        )
    }
}

/** A service detail in the bottom sheet. */
@Composable
fun LoyaltySheetContent(model: HomeUiModel) {
    Column(Modifier.fillMaxWidth().padding(AppTheme.dimensions.horizontalPadding)) {
        TitleText(model.title)
        BodyText(model.description)
    }
}

/** The points against the threshold, the text that tells them, and the card's action ([onAction]). */
@Composable
fun LoyaltyPointsCard(
    card: LoyaltyHomeModel.PointsCard,
    onAction: () -> Unit,
    onInformation: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier.fillMaxWidth().background(AppTheme.colors.surface, RoundedCornerShape(AppTheme.dimensions.cornerRadius)).padding(AppTheme.dimensions.horizontalPadding),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TitleText(stringResource(R.string.loyalty_home_points, card.points, card.maxPoints), modifier = Modifier.weight(1f))
            TertiaryButton(stringResource(R.string.loyalty_home_information), onClick = onInformation)
        }
        LinearProgressIndicator(progress = { card.progress.coerceIn(0f, 1f) }, modifier = Modifier.fillMaxWidth())
        BodyText(card.description)
        if (card.showAction) {
            Button(onClick = onAction, modifier = Modifier.fillMaxWidth()) { BodyText(card.actionLabel, color = AppTheme.colors.onPrimary) }
        }
    }
}

/** A service's tab: its badge and title, marked when [selected]. */
@Composable
fun LoyaltyServiceTab(service: LoyaltyHomeModel.PromoBadgeUiModel, selected: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Row(
        modifier.background(if (selected) AppTheme.colors.primary else AppTheme.colors.surface, RoundedCornerShape(50))
            .clickable(onClick = onClick).padding(horizontal = 12.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(painterResource(service.badgeIcon), null, Modifier.size(20.dp))
        BodyText(service.title, color = if (selected) AppTheme.colors.onPrimary else AppTheme.colors.textPrimary)
    }
}

/** A service's page: its picture, title and subtitle, a link to its detail and its action. */
@Composable
fun LoyaltyServicePage(
    service: LoyaltyHomeModel.PromoBadgeUiModel,
    onShowDetails: (LoyaltyHomeModel.ServiceDetail) -> Job,
    onService: (LoyaltyHomeModel.PromoBadgeUiModel) -> Unit,
) {
    Column(Modifier.fillMaxWidth().background(AppTheme.colors.surface, RoundedCornerShape(AppTheme.dimensions.cornerRadius)).padding(AppTheme.dimensions.horizontalPadding)) {
        Image(painterResource(service.icon), null, Modifier.size(48.dp))
        TitleText(service.title)
        service.subtitle?.let { BodyText(it) }
        TertiaryButton(stringResource(R.string.loyalty_home_details)) { onShowDetails(LoyaltyHomeModel.ServiceDetail(service.title, service.description)) }
        service.actionLabel?.let { label ->
            Button(onClick = { onService(service) }) { BodyText(label, color = AppTheme.colors.onPrimary) }
        }
    }
}
