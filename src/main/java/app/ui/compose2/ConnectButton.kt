package app.ui.compose2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.ui2.LabelButton
import fr.quarevan.app.R

/** The login screen's button that signs in with the typed credentials. */
@Composable
fun ConnectButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    LabelButton(
        text = stringResource(R.string.authentication_action_go_login),
        modifier = modifier,
        onClick = onClick,
    )
}
