package app.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import fr.quarevan.app.R
import fr.quarevan.app.ui.module.home.HomeEvent
import fr.quarevan.app.ui.module.home.HomeFragment
import fr.quarevan.app.ui.module.home.HomeUiModel
import fr.quarevan.app.ui.module.home.LoyaltyBanner
import androidx.compose.foundation.layout.Column

/**
 * Home's header: the menu button with the badge of upcoming plus ratable bookings, the user's
 * name, the service and green icons, and below them the loyalty level pill.
 */
@Composable
fun HomeComposeContent(fragment: HomeFragment) {
    val state = fragment.homeViewModel.stateLive.observeAsState().value ?: return
    val header = state.homeUiStateHeader
    Column {
    Row(
        Modifier.fillMaxWidth().padding(8.dp).background(Color.White).padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        TextButton(onClick = { fragment.homeViewModel.onMenuClicked() }) {
            Text(stringResource(R.string.home_menu), color = Color(0xFF1A1A1A))
        }
        if (header.badgeCount.count > 0) {
            Text(
                header.badgeCount.count.toString(),
                color = Color.White,
                modifier = Modifier.background(Color(0xFFD32F2F), CircleShape).padding(horizontal = 8.dp),
            )
        }
        // A tap on the account's name opens the account switcher (area: accounts).
        header.userName?.let { Text(it, color = Color(0xFF1A1A1A), modifier = Modifier.weight(1f).clickable { ShowAccountPickerAction(fragment).invoke(Unit) }) }
        header.serviceTypeIcon?.let { Image(painterResource(it), contentDescription = null, modifier = Modifier.size(24.dp)) }
        header.greenSkinIcon?.let { Image(painterResource(it), contentDescription = null, modifier = Modifier.size(24.dp)) }
    }
    // The loyalty level pill; a tap opens the loyalty screen.
    state.homeUiStateDetail?.let { detail ->
        LoyaltyBanner(
            uiModel = HomeUiModel.LoyaltyUiModel(detail.backgroundPillColors, detail.levelLabel, detail.shouldAnimateButton),
            onLoyaltyBanner = { fragment.homeViewModel.handleAction(HomeEvent.OnLoyaltyBanner) },
            modifier = Modifier.padding(horizontal = 8.dp),
        )
    }
    }
}
