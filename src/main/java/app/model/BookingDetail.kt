/*
 * Groups a booking with its optional departure and arrival places and its two contact email
 * addresses.
 */
package app.model

data class BookingDetail(
        val booking: Booking,
        val departureFavorite: UserAddress? = null,
        val departurePoi: Poi? = null,
        val arrivalFavorite: UserAddress? = null,
        val lostPropertyEmail: String,
        val reclamationEmail: String
)
