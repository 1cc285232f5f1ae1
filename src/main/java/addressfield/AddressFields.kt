package addressfield

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import app.address.Address
import app.meetingpoint.MeetingPointId
import fr.quarevan.app.R
import theme.AppTheme

/**
 * The pickup of a booking: its line, and the walking guide's button when it is a meeting point.
 * An editable field sends a tap as [onAddressEvent] (the address, true for the pickup).
 */
@Composable
fun PickupAddressField(
    address: Address,
    textStyle: TextStyle,
    isEditable: Boolean,
    onAddressEvent: (Address, Boolean) -> Unit,
    onMeetingPointClick: (MeetingPointId) -> Unit,
    modifier: Modifier = Modifier,
) = AddressField(stringResource(R.string.booking_detail_pickup), address, true, textStyle, isEditable, onAddressEvent, onMeetingPointClick, modifier)

/** The drop-off of a booking, as [PickupAddressField] shows the pickup (false for the drop-off). */
@Composable
fun DropOffAddressField(
    address: Address,
    textStyle: TextStyle,
    isEditable: Boolean,
    onAddressEvent: (Address, Boolean) -> Unit,
    onMeetingPointClick: (MeetingPointId) -> Unit,
    modifier: Modifier = Modifier,
) = AddressField(stringResource(R.string.booking_detail_dropoff), address, false, textStyle, isEditable, onAddressEvent, onMeetingPointClick, modifier)

@Composable
private fun AddressField(
    title: String,
    address: Address,
    isPickup: Boolean,
    textStyle: TextStyle,
    isEditable: Boolean,
    onAddressEvent: (Address, Boolean) -> Unit,
    onMeetingPointClick: (MeetingPointId) -> Unit,
    modifier: Modifier,
) {
    Column(
        modifier
            .fillMaxWidth()
            .clickable(enabled = isEditable) { onAddressEvent(address, isPickup) }
            .padding(vertical = AppTheme.dimensions.small),
    ) {
        Text(title)
        Text(address.label, style = textStyle)
        address.meetingPointId?.let { id ->
            TextButton(onClick = { onMeetingPointClick(id) }) { Text(stringResource(R.string.booking_detail_walking_guide)) }
        }
    }
}
