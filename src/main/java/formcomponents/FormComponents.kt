package formcomponents

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.alrivio.UserAddressActionUiModel
import app.alrivio.UserAddressCheckboxUiModel

/** A row of the saved-address form that leads elsewhere (its icon, its text and a chevron); a tap runs [onClick]. */
@Composable
fun AddressActionsRow(model: UserAddressActionUiModel, onClick: () -> Unit, modifier: Modifier? = null) {
    Row((modifier ?: Modifier).fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(painterResource(model.startIcon), contentDescription = null)
        Text(model.text, Modifier.weight(1f).padding(horizontal = 8.dp))
        Icon(painterResource(model.endIcon), contentDescription = null)
    }
}

/** A home or work choice of the saved-address form: its icon, its text and its box; a tap runs [onClick]. */
@Composable
fun UserAddressCheckbox(model: UserAddressCheckboxUiModel, onClick: () -> Unit, modifier: Modifier? = null) {
    Row((modifier ?: Modifier).fillMaxWidth().clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        Icon(painterResource(model.startIcon), contentDescription = null)
        Text(model.text, Modifier.weight(1f).padding(horizontal = 8.dp))
        Checkbox(checked = model.isSelected, onCheckedChange = { onClick() })
    }
}
