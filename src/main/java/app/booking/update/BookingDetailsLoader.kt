/*
 * Builds a BookingDetail for one booking from several lookups. Pickup and drop-off favorites come
 * from PlacesService, the pickup meeting point comes from ChatRepository, and two contact emails
 * come from the refreshed session.
 */
package app.booking.update

import app.model.Booking
import app.model.BookingDetail
import app.service.ChatRepository
import app.service.PlacesService
import app.service.SessionService

class BookingDetailsLoader(
    private val addressRepository: PlacesService,
    private val poiRepository: ChatRepository,
    private val resourceRepository: SessionService,
) {

    suspend fun loadBookingDetails(booking: Booking): BookingDetail {
        return BookingDetail(
            booking = booking,
            departureFavorite = booking.pickUp.id.let {
                addressRepository.deletePlace(it)
            },
            departurePoi = booking.pickUp.meetingPoint?.let {
                poiRepository.loadChat(it.id)
            },
            arrivalFavorite = booking.dropOff?.id?.let {
                addressRepository.deletePlace(it)
            },
            lostPropertyEmail = fetchPoi(),
            reclamationEmail = fetchAddress(),
        )
    }

    private suspend fun fetchAddress(): String {
        // Throws if refreshSession returns null; a missing contactInfo or mail gives an empty
        // string. Each email fetch refreshes the session separately.
        return requireNotNull(resourceRepository.refreshSession()).contactInfo?.claimMail.orEmpty()
    }

    private suspend fun fetchPoi(): String {
        return requireNotNull(resourceRepository.refreshSession()).contactInfo?.lostPropertyMail.orEmpty()
    }
}
