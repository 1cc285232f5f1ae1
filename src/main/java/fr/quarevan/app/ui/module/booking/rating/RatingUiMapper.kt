package fr.quarevan.app.ui.module.booking.rating

import android.content.res.Resources
import app.model.Booking
import app.model.User
import app.model.UserAddress
import java.time.format.DateTimeFormatter
import maininfo.Address

/** The texts of the ratable-booking dialog: the ride's date and its address lines. */
class RatingUiMapper(val resources: Resources) {
    val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")
    val timeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")
    val addressFormatter = AddressFormatter()

    class AddressFormatter {
        /**
         * The line of a booking address: the favourite's label when the address is one, the street
         * when [isStreet], else the address's own label.
         */
        fun format(
            address: Booking.BookingReference,
            favorite: UserAddress?,
            isStreet: Boolean,
            status: Booking.BookingState,
            suffix: String?,
        ): Address {
            val street = listOfNotNull(
                listOfNotNull(address.streetNumber, address.streetName).joinToString(" ").ifBlank { null },
                address.city,
            ).joinToString(", ").ifBlank { null }
            val label = favorite?.label ?: (if (isStreet) street ?: address.label else address.label ?: street).orEmpty()
            return Address(address.id, listOfNotNull(label, suffix).joinToString(" "), favorite?.id)
        }
    }
}

/**
 * A business account: one that books for the company's passengers (a guest account, as the
 * booking screens read it); its street addresses are not flagged as such.
 */
val User.isBusiness: Boolean get() = isGuest
