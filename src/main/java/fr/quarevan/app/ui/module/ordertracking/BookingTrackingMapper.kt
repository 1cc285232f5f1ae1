/*
 * Turns a Booking into the tracking screen's info: a vehicle icon plus the trimmed taxi title and
 * subtitle. It returns null when any needed piece is missing.
 */
package fr.quarevan.app.ui.module.ordertracking

import icon.VehicleIconMapper
import android.content.res.Resources
import app.model.Booking
import mapper.DeleteMessageMapper
import maininfo.MainInfoMapper
import mapper.TaxiUiMapper

/**
 * Mapper to map a [Booking] into a [BookingInfoUi.Info].
 */
class BookingTrackingMapper(
    val resources: Resources,
    val bookingTaxiUiMapper: TaxiUiMapper,
    val vehicleIconMapper: VehicleIconMapper,
    val cancelBookingMapper: DeleteMessageMapper,
    bookingMainInfoMapperFactory: MainInfoMapper.MainInfoMapperFactory,
) {

    /**
     * Built once per mapper from the factory, with quote data and the order-tracking context.
     */
    val bookingMainInfoMapper = bookingMainInfoMapperFactory.create(
        withQuoteData = true,
        MainInfoMapper.MainInfoContext.ORDER_TRACKING,
    )

    /**
     * Map a [booking] into a [BookingInfoUi.Info].
     *
     * @return [BookingInfoUi.Info] if the mapping transformation have succeed otherwise null.
     */
    fun mapBookingInfo(booking: Booking): BookingInfoUi.Info? {
        val taxi = booking.taxi ?: return null
        val taxiInfo = bookingTaxiUiMapper.map(taxi, true)
        // Null when the booking has no vehicle or its vehicle has no type.
        val vehicleInfo = booking.vehicle
            ?.type
            ?.let { vehicleIconMapper.map(it) }
        return if (taxiInfo == null || vehicleInfo == null) {
            null
        } else {
            // An absent title or subtitle becomes an empty string, and present ones are trimmed,
            // so " Van 12 " gives "Van 12".
            BookingInfoUi.Info(
                vehicleInfo,
                taxiInfo.title?.trim() ?: "",
                taxiInfo.subtitle?.trim() ?: "",
            )
        }
    }
}
