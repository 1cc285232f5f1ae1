package fr.quarevan.app.ui.module.address.recent

import androidx.lifecycle.viewModelScope
import app.address2.AddressUiModel
import app.log.Logger
import app.model.Booking
import base.BaseViewModel
import bookinghistory.GetBookingHistoryUseCase
import fr.quarevan.app.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import location.Address as SelectedAddress

/**
 * The recent addresses: the pick-up and drop-off addresses of the user's last rides, from
 * the first page of the ride history, newest first, each address once.
 */
class RecentAddressesViewModel(
    logger: Logger,
    private val getBookingHistory: GetBookingHistoryUseCase,
) : BaseViewModel<Unit, Unit>(logger) {

    private val mutableState = MutableStateFlow<RecentAddressesState>(RecentAddressesState.Loading)
    val state: StateFlow<RecentAddressesState> = mutableState

    /** The addresses shown, by the id their row carries. */
    private var addresses: Map<String, SelectedAddress> = emptyMap()

    init {
        viewModelScope.launch {
            val bookings = getBookingHistory.execute(1).getOrNull().orEmpty().map { it.bookingDetail.booking }
            addresses = bookings.flatMap { listOfNotNull(it.pickUp, it.dropOff) }
                .mapNotNull { it.toAddress() }
                .distinctBy { it.name }
                .associateBy { it.name }
            mutableState.value = if (addresses.isEmpty()) {
                RecentAddressesState.Empty
            } else {
                RecentAddressesState.Addresses(addresses.keys.map { AddressUiModel(it, R.drawable.ic_marker_poi_user, it) })
            }
        }
    }

    /** The address of a row, to hand back to the screen that opened this one. */
    fun addressOf(row: AddressUiModel): SelectedAddress? = addresses[row.addressId]

    private fun Booking.BookingReference.toAddress(): SelectedAddress? {
        val location = location ?: return null
        val street = listOfNotNull(streetNumber, streetName).joinToString(" ").ifBlank { null }
        val name = label?.ifBlank { null } ?: listOfNotNull(street, city).joinToString(", ").ifBlank { null } ?: return null
        return SelectedAddress(name, location)
    }
}
