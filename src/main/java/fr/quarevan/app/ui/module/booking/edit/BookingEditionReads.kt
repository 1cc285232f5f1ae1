package fr.quarevan.app.ui.module.booking.edit

import app.log.Logger
import app.model.Booking
import app.model.Cart
import app.model.Coordinates
import app.model.Destination
import app.model.MeetingPoint
import app.model.Option
import app.model.Poi
import app.model.Vehicle2
import entity.VehicleOption
import usecase.Outcome

// The booking edition reads the app's booking, vehicle, POI and address models under the names of
// its own; each read below is the field of the model that holds it.

/** The booking's date: its scheduled time, or the time the service gives it. */
val Booking.date: java.time.ZonedDateTime?
    get() = time ?: (bookingTime as? Booking.BookingTime.Scheduled)?.date

/** The note to the driver. */
val Booking.passengerNote: String?
    get() = comment

val Booking.referenceLabel: String?
    get() = reference

val Booking.withCoffee: Boolean
    get() = isCoffee

val Booking.options: List<Option>?
    get() = rideOptions

/** The booking's payment (its card and label). */
val Booking.paymentInfo: app.model.BookingPayment?
    get() = payment

/** The card the booking is paid with. */
val Booking.defaultCard: app.model.BookingPayment?
    get() = payment

/** The booking's payment as a choice of the payment sheet. */
val Booking.paymentMethod: Cart.PaymentChoice?
    get() = payment?.let { Cart.PaymentChoice.Selected(it.id, it.label, null, null) }

/** The booking service gives the passenger's full name only, with no civility. */
val Booking.passengerTitle: String?
    get() = null

/** The first word of the passenger's name. */
val Booking.passengerFirstName: NamePart?
    get() = passenger.name.trim().substringBefore(' ').takeIf { it.isNotEmpty() }?.let(::NamePart)

/** The passenger's name after its first word. */
val Booking.passengerLastName: NamePart?
    get() = passenger.name.trim().substringAfter(' ', "").trim().takeIf { it.isNotEmpty() }?.let(::NamePart)

data class NamePart(val value: String)

/** The kind of place of a pick-up, in the order the meeting-point choice reads it. */
enum class BookingPlaceType { AIRPORT, TRAIN_STATION, OTHER, EVENT, ADDRESS }

val Booking.BookingReference.bookingType: BookingPlaceType
    get() = when (type) {
        Booking.BookingReference.AddressType.AIRPORT -> BookingPlaceType.AIRPORT
        Booking.BookingReference.AddressType.TRAIN_STATION -> BookingPlaceType.TRAIN_STATION
        Booking.BookingReference.AddressType.EVENT -> BookingPlaceType.EVENT
        Booking.BookingReference.AddressType.LA_DEFENSE, Booking.BookingReference.AddressType.CONNECT -> BookingPlaceType.OTHER
        Booking.BookingReference.AddressType.STREET_ADDRESS -> BookingPlaceType.ADDRESS
    }

fun Booking.BookingReference.isPoi(): Boolean = type != Booking.BookingReference.AddressType.STREET_ADDRESS

val Booking.BookingReference.coordinates: Coordinates?
    get() = location

/** The meeting point chosen at the pick-up. */
val Booking.BookingReference.pointId: String?
    get() = meetingPoint?.id

val Booking.BookingReference.poiCode: NamePart?
    get() = meetingPoint?.id?.let(::NamePart)

val Option.id: String
    get() = code

val Vehicle2.capacity: Int
    get() = maxPassengerCount ?: 0

fun Vehicle2.showsCapacity(): Boolean = maxPassengerCount != null

/** The options a vehicle offers: its ride options, as the option sheet offers them. */
val Vehicle2.options: List<VehicleOption>
    get() = campaignRules.map { VehicleOption(it.id, it.label, VehicleOption.Type.valueOf(it.optionType.name)) }

val Poi.points: List<MeetingPoint>
    get() = meetingPoints

val Poi.name: String?
    get() = labelToDisplay ?: label

val Destination.coordinates: Coordinates
    get() = location

fun Destination.OnPoi.hasMeetingPoint(): Boolean = meetingPoint != null

val Cart.PaymentChoice.label: String?
    get() = (this as? Cart.PaymentChoice.Selected)?.label

/** The card chosen in the edition. */
val Booking.EditedProperties.cardId: String?
    get() = (paymentMethod as? Cart.PaymentChoice.Selected)?.id

/** Hands a success or a failure to one of two blocks. */
inline fun <R> Outcome<R>.onResult(onSuccess: (R) -> Unit, onFailure: (Throwable) -> Unit) {
    when (this) {
        is Outcome.Success -> onSuccess(value)
        is Outcome.Failure -> onFailure(error)
    }
}

/** Logs an error that has a message and no exception. */
fun Logger.error(tag: String, message: String) = error(tag, IllegalStateException(message))

/** The label of an address of the ride. */
val Destination.label: String?
    get() = address.label
