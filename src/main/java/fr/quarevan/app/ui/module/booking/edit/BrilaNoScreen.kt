package fr.quarevan.app.ui.module.booking.edit

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import brilano.ReferenceSection
import fr.quarevan.app.R
import pricedetails.PriceDetailsArgs

/** The booking edition screen: the booking's fields, the reference, the terms and validate. */
object BrilaNoScreen {

    /** What the view model asks the screen to do. */
    sealed class Effect {
        data object Close : Effect()
        data class OpenPriceDetails(val args: PriceDetailsArgs.Content.Estimated) : Effect()
        data class OpenReferent(val email: String, val subject: String, val body: String) : Effect()
    }

    @Composable
    fun Content(uiState: BrilaNoUiState, onAction: (BookingEditionAction) -> Unit) {
        when (uiState) {
            is BrilaNoUiState.Loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
            is BrilaNoUiState.Content -> Fields(uiState.ui, onAction)
            is BrilaNoUiState.ErrorState -> Column(Modifier.padding(16.dp)) {
                Text(uiState.error.message)
                TextButton(onClick = { onAction(BookingEditionAction.RetryClicked) }) {
                    Text(stringResource(R.string.bookings_retry))
                }
            }
        }
    }

    @Composable
    private fun Fields(ui: BookingEditionUi, onAction: (BookingEditionAction) -> Unit) {
        var reference by remember(ui.prefill) { mutableStateOf(ui.prefill?.reference.orEmpty()) }
        var termsAccepted by remember { mutableStateOf(false) }
        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            TextButton(onClick = { onAction(BookingEditionAction.BackClicked) }) {
                Text(stringResource(R.string.booking_edition_back))
            }
            Row(ui.dateLabel) { onAction(BookingEditionAction.DateClicked) }
            Row(ui.pickUpTitle, ui.pickUpSubtitle) { onAction(BookingEditionAction.PickUpClicked) }
            Row(ui.dropOffTitle, ui.dropOffSubtitle) { onAction(BookingEditionAction.DropOffClicked) }
            Row(ui.passengerName ?: stringResource(R.string.booking_detail_passenger), ui.passengerPhone) { onAction(BookingEditionAction.PassengerContactClicked) }
            Row(stringResource(R.string.driver_instructions_comment), ui.prefill?.passengerNote) { onAction(BookingEditionAction.PassengerClicked) }
            Row(ui.vehicleName, ui.capacity) { onAction(BookingEditionAction.VehicleClicked) }
            Row(ui.optionLabel) { onAction(BookingEditionAction.VehicleOptionClicked) }
            Row(ui.paymentLabel ?: ui.paymentInfoLabel)
            when (val price = ui.price) {
                is BrilaNoUiState.Price.Estimated -> Row(price.price.label, price.price.durationLabel) {
                    onAction(BookingEditionAction.PriceDetailsClicked)
                }
                is BrilaNoUiState.Price.Error -> Row(price.message) { onAction(BookingEditionAction.RetryClicked) }
                is BrilaNoUiState.Price.Loading -> CircularProgressIndicator()
                null -> Unit
            }
            if (ui.isBusinessBrand) {
                ReferenceSection(reference, ui.referenceHint, Modifier.testTag("booking_edition_reference")) { reference = it }
            }
            if (ui.shouldAcceptTerms) {
                androidx.compose.foundation.layout.Row(verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(checked = termsAccepted, onCheckedChange = { termsAccepted = it })
                    Text(stringResource(R.string.booking_edition_terms_accept))
                }
            }
            Button(
                onClick = { onAction(BookingEditionAction.SubmitClicked(reference, termsAccepted)) },
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(ui.submitLabel ?: stringResource(R.string.booking_edition_submit))
            }
        }
    }

    /** A field of the booking: its value and a second line; a tap opens its choice when given. */
    @Composable
    private fun Row(title: String?, subtitle: String? = null, onClick: (() -> Unit)? = null) {
        if (title.isNullOrBlank() && subtitle.isNullOrBlank()) return
        Column(Modifier.fillMaxWidth().let { if (onClick != null) it.clickable(onClick = onClick) else it }) {
            title?.let { Text(it) }
            subtitle?.let { Text(it) }
        }
    }
}
