package fr.quarevan.app.ui.module.booking.bookings

import android.content.res.Resources
import app.log.Logger
import app.model.BookingInfo2
import app.model.User
import fr.quarevan.app.R
import maininfo.MainInfoMapper

/**
 * Maps a booking to its row in the bookings list. The upcoming list ([isForUpComing]) gives the
 * calls, the tracking, the edition and the cancellation of the booking; the history gives its
 * rating link.
 */
class BookingsUiMapper(
    private val isForUpComing: Boolean,
    private val logger: Logger,
    val resources: Resources,
    mainInfoMapperFactory: MainInfoMapper.MainInfoMapperFactory,
) {

    fun interface Factory {
        fun create(isForUpComing: Boolean): BookingsUiMapper
    }

    /** The factory the Dagger graph builds ([BookingsModuleFactory]). */
    fun interface BookingsUiMapperFactory : Factory

    /** The status, addresses and date of a row are those of the booking's head. */
    private val mainInfoMapper = mainInfoMapperFactory.create(false, MainInfoMapper.MainInfoContext.BOOKING_DETAILS)

    fun map(booking: BookingInfo2, isUserOnDutyOrNull: Boolean, withWaiting: Boolean): BookingItemUi {
        val b = booking.bookingDetail.booking
        val mainInfo = mainInfoMapper.toMainInfo(booking, showPassenger = false, departureWalkingGuide = null)
        val item = BookingItemUi(
            id = b.id,
            date = mainInfo.date.orEmpty(),
            pickUp = mainInfo.departure.label,
            dropOff = mainInfo.destination?.label,
            status = mainInfo.status.orEmpty(),
            rating = b.driverRating?.url?.takeIf { !isForUpComing && b.isFinished }?.let { RatingUi(it) },
            options = emptyList(),
        )
        if (!isForUpComing) return item
        val options = buildList {
            if (b.clientServicePhone != null) add(R.string.calling_button_call_assistance to BookingsAction.Booking.Call(item))
            if (b.driverPhone != null && isUserOnDutyOrNull) add(R.string.calling_button_call_driver to BookingsAction.Booking.Favorite(item))
            if (b.taxiAssigned) add(R.string.bookings_track to BookingsAction.TrackOrder(item))
            if (b.isEditable) add(R.string.tour_label_edit_booking to BookingsAction.Edit(item))
            if (b.isCancelable) add(R.string.booking_order_cancellation_title to BookingsAction.Remove(item))
        }
        return item.copy(options = options.map { (label, action) -> BookingOptionUi(resources.getString(label), action) })
    }
}

/** A guest account adds no favourite and calls no driver from the lists. */
internal val User.isOnDuty: Boolean? get() = isGuest
