package creditsui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.ui.TextButton
import app.text.AppText
import fr.quarevan.app.R

/**
 * The credits screen: a back button ([onTimeoutEvent]), the app's version line ([message]) and
 * the link to the open-source licences ([onClickEvent]).
 */
@Composable
fun KioskButton(
    message: String,
    onClickEvent: () -> Any,
    onTimeoutEvent: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        TextButton(text = stringResource(R.string.action_back), onClick = onTimeoutEvent)
        AppText(message)
        TextButton(text = stringResource(R.string.misc_licenses), onClick = { onClickEvent() })
    }
}
