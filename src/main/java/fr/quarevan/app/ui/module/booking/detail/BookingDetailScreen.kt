package fr.quarevan.app.ui.module.booking.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.meetingpoint.MeetingPointId
import fr.quarevan.app.R
import maininfo.Address

/**
 * The booking detail: its head (status, addresses, date), its details and its actions (call, see
 * on the map, edit, cancel, rate, lost property, claim); a spinner while it loads, the error and a
 * retry when it could not be read. [onAction] adds a booking address to the favourites (or takes
 * it out, with its favourite key), [onSelect] sends an action, [onDismiss] opens the walking guide
 * of a meeting point.
 */
@Composable
fun BookingDetailScreen(
    screenModel: BookingDetailState,
    onRetry: () -> Unit,
    onAction: (Address, String?) -> Unit,
    onSelect: (BookingDetailEvent) -> Unit,
    onDismiss: (MeetingPointId) -> Unit,
    onBack: () -> Unit,
    modifier: Modifier,
    onClose: () -> Unit,
) {
    Column(modifier.fillMaxSize()) {
        TopAppBar(
            title = { Text((screenModel as? BookingDetailState.Content)?.booking?.title ?: stringResource(R.string.main_header_title_booking_detail)) },
            navigationIcon = { TextButton(onClick = onBack) { Text(stringResource(R.string.booking_detail_back)) } },
        )
        when (screenModel) {
            BookingDetailState.Loading -> CircularProgressIndicator(Modifier.padding(24.dp))
            is BookingDetailState.Error -> Column(Modifier.padding(16.dp)) {
                Text(screenModel.errorMessage ?: stringResource(R.string.booking_details_error_error_opening_booking))
                TextButton(onClick = onRetry) { Text(stringResource(R.string.bookings_retry)) }
                TextButton(onClick = onClose) { Text(stringResource(R.string.booking_detail_back)) }
            }
            is BookingDetailState.Content -> BookingDetailBottom(
                screenModel.booking, onRetry, onClose, onAction, onSelect, onDismiss, Modifier.weight(1f),
            )
        }
    }
}

/**
 * A loaded booking: the head, the details and one button per action, greyed when unusable.
 * [onPrimary] reads the booking again, [onSecondary] closes the screen.
 */
@Composable
fun BookingDetailBottom(
    itemsHolder: BookingDetailState.BookingUiModel,
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
    onAction: (Address, String?) -> Unit,
    onSelect: (BookingDetailEvent) -> Unit,
    onDismiss: (MeetingPointId) -> Unit,
    modifier: Modifier,
) {
    val mainInfo = itemsHolder.mainInfo
    Column(modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
        mainInfo.status?.let { Text(it) }
        mainInfo.date?.let { Text(it) }
        mainInfo.passenger?.let { Text(it) }
        AddressLine(stringResource(R.string.booking_detail_pickup), mainInfo.departure, onAction)
        mainInfo.destination?.let { AddressLine(stringResource(R.string.booking_detail_dropoff), it, onAction) }
        mainInfo.walkingGuideMeetingPointId?.let { id ->
            TextButton(onClick = { onDismiss(id) }) { Text(stringResource(R.string.booking_detail_walking_guide)) }
        }
        Divider(Modifier.padding(vertical = 8.dp))
        itemsHolder.bookingDetailsUiModel.items.forEach { Text("${it.label} : ${it.value}") }
        Divider(Modifier.padding(vertical = 8.dp))
        itemsHolder.actions.forEach { action ->
            val ui = action.uiModel
            Row(
                Modifier.fillMaxWidth()
                    .clickable(enabled = ui.enabled) { onSelect(action.event) }
                    .padding(vertical = 12.dp),
            ) {
                Image(painterResource(ui.iconRes), contentDescription = null, modifier = Modifier.size(24.dp))
                Text(
                    ui.text,
                    Modifier.padding(start = 12.dp),
                    color = if (ui.enabled) Color.Unspecified else Color.Gray,
                )
            }
        }
        TextButton(onClick = onPrimary) { Text(stringResource(R.string.booking_detail_refresh)) }
        TextButton(onClick = onSecondary) { Text(stringResource(R.string.booking_detail_back)) }
    }
}

@Composable
private fun AddressLine(label: String, address: Address, onAction: (Address, String?) -> Unit) {
    Text("$label : ${address.label}")
}

/**
 * The detail's content before its booking is read, for [navigator]
 * (app.booking.navigation.BookingDetailContentLambda restarts it): the wait.
 */
@Composable
fun BookingDetailContent(navigator: ordertracking.ui.Navigator, modifier: Modifier) {
    Column(modifier.fillMaxSize()) {
        CircularProgressIndicator(Modifier.padding(24.dp))
    }
}
