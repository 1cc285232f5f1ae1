package fr.quarevan.app.ui.module.booking.bookings

import event.Event

/** What the bookings screen shows. */
sealed class Booking {

    data object Loading : Booking()

    /** No booking to list. */
    data object EmptyAddressList : Booking()

    /**
     * The bookings; [showMessage] asks to confirm a cancellation, [licencePlateHint] to confirm a
     * call to the driver, [showError] tells a failed page.
     */
    data class AddressListItem(
        val listItem: List<BookingItemUi> = emptyList(),
        val isLoading: Boolean = false,
        val showError: Event<String>? = null,
        val licencePlateHint: Event<String>? = null,
        val showMessage: Event<String>? = null,
    ) : Booking() {
        constructor(
            bookings: List<BookingItemUi>,
            licencePlateHint: Event<String>? = null,
            showMessage: Event<String>? = null,
        ) : this(listItem = bookings, licencePlateHint = licencePlateHint, showMessage = showMessage)
    }
}

/** One booking of the list: when, from where to where, its state and what can be done with it. */
data class BookingItemUi(
    val id: String,
    val date: String,
    val pickUp: String,
    val dropOff: String?,
    val status: String,
    val rating: RatingUi?,
    val options: List<BookingOptionUi>,
)

data class RatingUi(val ratingUrl: String)

/** A button of a booking: its text and the action it sends. */
data class BookingOptionUi(val label: String, val action: BookingsAction)
