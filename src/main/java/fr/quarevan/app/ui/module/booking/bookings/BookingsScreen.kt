package fr.quarevan.app.ui.module.booking.bookings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.AlertDialog
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import event.Event
import fr.quarevan.app.R

/**
 * The bookings list: the history (with the rating of a finished ride) or the upcoming bookings
 * (with their options); a cancellation or a call to the driver is confirmed in a dialog first.
 */
@Composable
fun BookingsScreen(
    state: Booking,
    mode: BookingsMode,
    onBookingClicked: (BookingItemUi) -> Unit,
    onRateClicked: (BookingItemUi) -> Unit,
    onOptionClicked: (BookingItemUi, BookingOptionUi) -> Unit,
    onRetryClicked: () -> Unit,
    onBackClick: () -> Unit,
    onLoadMore: () -> Unit,
) {
    Column(Modifier.fillMaxSize()) {
        TopAppBar(
            title = {
                Text(stringResource(if (mode == BookingsMode.History) R.string.history_tab else R.string.search_address_tab_manage_bookings))
            },
            navigationIcon = { TextButton(onClick = onBackClick) { Text("<") } },
        )
        when (state) {
            Booking.Loading -> CircularProgressIndicator(Modifier.padding(16.dp))
            Booking.EmptyAddressList -> Column(Modifier.padding(16.dp)) {
                Text(stringResource(R.string.bookings_empty))
                TextButton(onClick = onRetryClicked) { Text(stringResource(R.string.bookings_retry)) }
            }
            is Booking.AddressListItem -> {
                LazyColumn(Modifier.fillMaxWidth()) {
                    items(state.listItem, key = { it.id }) { booking ->
                        BookingRow(booking, onBookingClicked, onRateClicked, onOptionClicked)
                        Divider()
                    }
                    item {
                        if (state.isLoading) {
                            CircularProgressIndicator(Modifier.padding(16.dp))
                        } else if (mode == BookingsMode.History) {
                            TextButton(onClick = onLoadMore) { Text(stringResource(R.string.bookings_load_more)) }
                        }
                    }
                }
                state.showError?.let { ErrorDialog(it, onRetryClicked) }
                state.showMessage?.let { message ->
                    ConfirmDialog(message) { onOptionClicked(state.listItem.first(), BookingOptionUi("", BookingsAction.Delete)) }
                }
                state.licencePlateHint?.let { message ->
                    ConfirmDialog(message) { onOptionClicked(state.listItem.first(), BookingOptionUi("", BookingsAction.Driver)) }
                }
            }
        }
    }
}

@Composable
private fun BookingRow(
    booking: BookingItemUi,
    onBookingClicked: (BookingItemUi) -> Unit,
    onRateClicked: (BookingItemUi) -> Unit,
    onOptionClicked: (BookingItemUi, BookingOptionUi) -> Unit,
) {
    Column(
        Modifier
            .fillMaxWidth()
            .clickable { onBookingClicked(booking) }
            .padding(16.dp),
    ) {
        Text(booking.date)
        Text(booking.pickUp)
        booking.dropOff?.let { Text(it) }
        Text(booking.status)
        Row {
            booking.options.forEach { option ->
                TextButton(onClick = { onOptionClicked(booking, option) }) { Text(option.label) }
            }
            if (booking.rating != null) {
                TextButton(onClick = { onRateClicked(booking) }) { Text(stringResource(R.string.calling_button_name_tv_tooltip_rate_trip)) }
            }
        }
    }
}

/** Shows [event]'s message once; confirming calls [onConfirm]. */
@Composable
private fun ConfirmDialog(event: Event<String>, onConfirm: () -> Unit) {
    var message by remember(event) { mutableStateOf(event.consume()) }
    val text = message ?: return
    AlertDialog(
        onDismissRequest = { message = null },
        text = { Text(text) },
        confirmButton = {
            TextButton(onClick = { message = null; onConfirm() }) { Text(stringResource(R.string.bookings_dialog_confirm)) }
        },
        dismissButton = { TextButton(onClick = { message = null }) { Text(stringResource(R.string.cancel)) } },
    )
}

@Composable
private fun ErrorDialog(event: Event<String>, onRetry: () -> Unit) {
    var message by remember(event) { mutableStateOf(event.consume()) }
    val text = message ?: return
    AlertDialog(
        onDismissRequest = { message = null },
        text = { Text(text) },
        confirmButton = { TextButton(onClick = { message = null; onRetry() }) { Text(stringResource(R.string.bookings_retry)) } },
    )
}
