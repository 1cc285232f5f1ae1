/*
 * Builds a BookingInfo2 by joining a booking's loaded details, an optional partner, the given
 * follow flags and a phase. Only ASSIGNED bookings that have a time get a stage phase, based on
 * how far the current time is past that time. Every other booking gets OTHER.
 */
package app.booking.update

import app.booking.mapper.BookingPhaseMapper
import app.model.Booking
import app.model.Booking.BookingPhase
import app.model.Booking.BookingState
import app.model.Booking.BookingAccessInfo
import app.model.Booking.BookingAccessInfo.BookingTargetId
import app.model.BookingInfo2
import app.model.FollowDetails.FollowFlags
import app.service.CityRepository
import app.service.CityService
import app.service.UserAuthRepository
import data.flow.collectState
import fr.quarevan.app.data.model.Partner
import java.time.ZonedDateTime

class BookingPhaseResolver(
    private val configurationRepository: CityService,
    private val partnerRepository: CityRepository,
    private val userRepository: UserAuthRepository,
    private val bookingMapper: BookingDetailsLoader,
    private val bookingPhaseMapper: BookingPhaseMapper,
) {

    suspend fun resolvePhase(
        booking: Booking,
        followFlags: FollowFlags?
    ): BookingInfo2 {
        val partner = resolvePartner(booking.accessInfo)
        // City configuration is refreshed on each call, even when the phase ends up OTHER.
        val configuration = configurationRepository.refreshCities()
        val phase = when (booking.state) {
            BookingState.ASSIGNED -> {
                booking.time?.let {
                    val now = ZonedDateTime.now()

                    when {
                        // Thresholds are offsets from the booking time. With offsets of 5 and 10
                        // minutes, a check 7 minutes after the booking time gives
                        // SECOND_STAGE_UNASSIGNED, and a check at 12 minutes gives THIRD.
                        now.isBefore(it.plus(configuration.rideFollow.firstStageUnassigned)) -> BookingPhase.FIRST_STAGE_UNASSIGNED
                        now.isBefore(it.plus(configuration.rideFollow.secondStageUnassigned)) -> BookingPhase.SECOND_STAGE_UNASSIGNED
                        else -> BookingPhase.THIRD_STAGE_UNASSIGNED
                    }
                } ?: BookingPhase.OTHER
            }

            else -> BookingPhase.OTHER
        }
        return BookingInfo2(
            bookingDetail = bookingMapper.loadBookingDetails(booking),
            phase = phase,
            partner = partner,
            call = followFlags,
        )
    }

    private suspend fun resolvePartner(accessInfo: BookingAccessInfo): Partner? {
        // Access info of another type, or a null partnerSvc, returns null without reading the
        // user.
        val partnerId = accessInfo.let { it as? BookingTargetId }?.partnerSvc ?: return null
        val user = userRepository.userStateFlow().collectState()
        return partnerRepository.findCity(partnerId, user)
    }
}
