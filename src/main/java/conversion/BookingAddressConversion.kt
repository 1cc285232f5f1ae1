package conversion

import app.model.AddressDetails
import app.model.Booking

/** The address of a booking's pick-up or drop-off, or null when the booking gives no position. */
fun Booking.BookingReference.toAddress(): AddressDetails? =
    location?.let {
        AddressDetails(
            coordinates = it,
            line1 = listOfNotNull(streetNumber, streetNumberSuffix, streetName).joinToString(" ").ifBlank { null },
            city = city,
            postalCode = zipCode,
            label = label,
        )
    }
