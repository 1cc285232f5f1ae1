package maininfo

import android.content.res.Resources
import app.meetingpoint.MeetingPointId
import app.model.Booking
import app.model.Booking.BookingState
import app.model.BookingInfo2
import app.model.User
import fr.quarevan.app.R
import java.time.format.DateTimeFormatter
import java.util.Locale
import ui.recompose.BookingDetailsUiModel

/**
 * Maps a booking to the head ([MainInfo]) and the details block of a booking screen. With
 * [withQuoteData] the details give the estimated price.
 */
class MainInfoMapper(
    private val resources: Resources,
    private val withQuoteData: Boolean,
    private val context: MainInfoContext,
) {
    enum class MainInfoContext { BOOKING_DETAILS, ORDER_TRACKING }

    fun interface MainInfoMapperFactory {
        fun create(withQuoteData: Boolean, context: MainInfoContext): MainInfoMapper
    }

    fun toMainInfo(bookingInfo: BookingInfo2, showPassenger: Boolean, departureWalkingGuide: MeetingPointId?): MainInfo {
        val booking = bookingInfo.bookingDetail.booking
        return MainInfo(
            status = resources.getString(status(booking.state)),
            passenger = booking.passenger.name.takeIf { showPassenger && it.isNotBlank() },
            departure = Address(booking.pickUp.id, booking.pickUp.text()),
            destination = booking.dropOff?.let { Address(it.id, it.text()) },
            date = when (val time = booking.bookingTime) {
                is Booking.BookingTime.Scheduled -> time.date.format(DATE_FORMAT)
                Booking.BookingTime.Asap -> (booking.time ?: booking.creationDate)?.format(DATE_FORMAT)
            },
            walkingGuideMeetingPointId = departureWalkingGuide,
        )
    }

    /** One line each for what the booking holds; the price only with quote data. */
    fun toBookingDetailsUiModel(booking: Booking, price: Double?): BookingDetailsUiModel =
        BookingDetailsUiModel(
            buildList {
                booking.vehicle?.let { add(item(R.string.booking_detail_vehicle, it.name)) }
                booking.rideOptions?.takeIf { it.isNotEmpty() }
                    ?.let { options -> add(item(R.string.booking_detail_options, options.joinToString { it.label })) }
                booking.waitingOption?.let { add(item(R.string.booking_detail_waiting_option, it.label)) }
                booking.taxi?.let { taxi ->
                    val car = listOfNotNull(taxi.vehicleBrand, taxi.vehicleColor, taxi.vehiclePlateNumber).joinToString(" ")
                    add(item(R.string.booking_detail_taxi, listOfNotNull(taxi.driverFirstName, car.ifBlank { null }).joinToString(", ")))
                }
                add(item(R.string.booking_detail_passenger, booking.passenger.name))
                booking.reference?.takeIf { it.isNotBlank() }?.let { add(item(R.string.booking_detail_reference, it)) }
                booking.comment?.takeIf { it.isNotBlank() }?.let { add(item(R.string.booking_detail_comment, it)) }
                if (withQuoteData && price != null) {
                    add(item(R.string.booking_detail_price, String.format(Locale.FRANCE, "%.2f €", price)))
                }
            },
        )

    private fun item(label: Int, value: String) = BookingDetailsUiModel.Item(resources.getString(label), value)

    private fun Booking.BookingReference.text(): String =
        label ?: listOfNotNull(listOfNotNull(streetNumber, streetName).joinToString(" ").ifBlank { null }, city).joinToString(", ")

    private fun status(state: BookingState): Int = when (state) {
        BookingState.PENDING, BookingState.BOOKED -> R.string.bookings_status_booked
        BookingState.UNASSIGNED -> R.string.bookings_status_unassigned
        BookingState.ASSIGNED -> R.string.bookings_status_assigned
        BookingState.ABOARD -> R.string.bookings_status_aboard
        BookingState.FINISHED -> R.string.bookings_status_finished
        BookingState.CANCELLED -> R.string.bookings_status_cancelled
        else -> R.string.bookings_status_other
    }

    private companion object {
        val DATE_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm")
    }
}

/** A guest account books for the company's passengers, so its bookings name who travels. */
val User.isBooker: Boolean get() = !isGuest
