/*
 * Holds a class that only stores its constructor dependencies, plus two private Destination
 * extensions that extract transport details. Each extension returns details only for an OnPoi
 * destination whose transport information is the matching kind, and null in every other case.
 */
package app.data.mapper

import app.booking.update.ConfigValue
import brand.AppBrand
import app.model.Destination
import app.text.TitleFormatter
import app.tws.TwsBooleanMapper
import fr.quarevan.app.data.net.entity.booking.RestUpdateBookingRequest
import org.simpleframework.xml.Serializer

class BookingRequestMapper(
    val appBrand: AppBrand,
    val passengerNameMapper: TitleFormatter,
    val discountCodeMapper: DiscountCodeMapperKt,
    val commentMapper: ConfigValue,
    val featureEnabled: Boolean,
    val featureOther: Boolean,
    val serializer: Serializer,
    val twsBooleanMapper: TwsBooleanMapper,
) {
}

/**
 * Copies the flight number and origin. A non-OnPoi destination, or an OnPoi reached by any
 * non-Flight transport, yields null.
 */
private fun Destination.toFlightDetails(): RestUpdateBookingRequest.FlightDetails? {
    return when (this) {
        is Destination.OnPoi -> {
            when (this.transportInformation) {
                is Destination.OnPoi.TransportInformation.Flight -> {
                    RestUpdateBookingRequest.FlightDetails(
                        this.transportInformation.number,
                        this.transportInformation.origin,
                    )
                }

                else -> null
            }
        }

        else -> null
    }
}

/**
 * Mirrors toFlightDetails but matches only Train transport information. It copies the train's
 * number and origin, and returns null otherwise.
 */
private fun Destination.toTrainDetails(): RestUpdateBookingRequest.TrainDetails? {
    return when (this) {
        is Destination.OnPoi -> {
            when (this.transportInformation) {
                is Destination.OnPoi.TransportInformation.Train -> {
                    RestUpdateBookingRequest.TrainDetails(
                        this.transportInformation.number,
                        this.transportInformation.origin,
                    )
                }

                else -> null
            }
        }

        else -> null
    }
}
