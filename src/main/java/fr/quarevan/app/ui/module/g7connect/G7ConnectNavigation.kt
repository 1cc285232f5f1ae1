package fr.quarevan.app.ui.module.g7connect

import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.findNavController
import fr.quarevan.app.R
import navigator.ExternalNavigator
import summary.SummaryUiModel.ServiceLevelItem.PaymentCell

/** The moves the connect screen makes outside its view model's navigation commands. */
sealed class G7ConnectNavigationEvent {
    data object OpenG7Pay : G7ConnectNavigationEvent()
    /** [cab] is the address of the taxi's page. */
    data class OpenExternalTaxi(val cab: String) : G7ConnectNavigationEvent()
    data object ExitApp : G7ConnectNavigationEvent()
    data object ShowPaymentMethod : G7ConnectNavigationEvent()
    data object RegisterAccount : G7ConnectNavigationEvent()
}

fun ExternalNavigator.openExternalTaxi(cab: String) = openUrl(cab)

/** The wallet, as the account menu opens it. */
fun Activity.openG7Pay() = findNavController(R.id.nav_host_fragment).navigate(ActionOnlyNavDirections(2131361903))

/** The payment means, as the account menu opens them. */
fun Activity.showPayment() = findNavController(R.id.nav_host_fragment).navigate(ActionOnlyNavDirections(2131361905))

/** The summary row of the connect screen: the service level chosen; a tap changes it. */
@Composable
fun G7ConnectSummary(uiState: PaymentCell, onClick: () -> Unit) {
    Text(
        text = uiState.text,
        modifier = Modifier.fillMaxWidth().clickable(enabled = uiState.isEditable, onClick = onClick).padding(16.dp),
    )
}
