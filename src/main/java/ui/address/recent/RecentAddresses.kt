package ui.address.recent

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.address2.AddressUiModel
import fr.quarevan.app.R
import fr.quarevan.app.ui.module.address.recent.RecentAddressesState

/** The recent-addresses screen: a back button, its title, then the addresses last used. */
@Composable
fun RecentAddresses(
    state: RecentAddressesState,
    onBack: () -> Unit,
    onSelect: (AddressUiModel) -> Unit,
    modifier: Modifier,
) {
    Column(modifier) {
        TextButton(onClick = onBack) { Text(stringResource(R.string.recent_addresses_back), Modifier) }
        Text(stringResource(R.string.recent_addresses_title), Modifier.padding(16.dp))
        when (state) {
            RecentAddressesState.Loading -> CircularProgressIndicator(Modifier.padding(16.dp))
            is RecentAddressesState.Addresses -> AddressList(state.addresses, onSelect, Modifier.fillMaxWidth())
            RecentAddressesState.Empty -> Text(stringResource(R.string.recent_addresses_empty), Modifier.padding(16.dp))
        }
    }
}

/** One row per address; a tap hands the address to [onSelect]. */
@Composable
fun AddressList(addresses: List<AddressUiModel>, onSelect: (AddressUiModel) -> Unit, modifier: Modifier) {
    LazyColumn(modifier) {
        items(addresses) { address ->
            Text(address.title.toString(), Modifier.fillMaxWidth().clickable { onSelect(address) }.padding(16.dp))
        }
    }
}

@Composable
fun Text(text: String, modifier: Modifier) {
    androidx.compose.material3.Text(text = text, modifier = modifier)
}
