package app.account.remove

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.colors.ThemeHost.LocalSurfaceColors as LocalDimensions
import fr.quarevan.app.R

/** The account row's remove button. */
@Composable
fun AccountRemoveButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    TextButton(
        onClick = onClick,
        modifier = modifier.background(Color(0xFFD32F2F)).padding(horizontal = LocalDimensions.current.small),
    ) {
        Text(stringResource(R.string.account_delete_action), color = Color.White)
    }
}
