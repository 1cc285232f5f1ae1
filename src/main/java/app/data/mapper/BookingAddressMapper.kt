/*
 * A REST booking address becomes a Booking.BookingReference mostly by copying fields. Its position
 * is turned into a LatLng with the locationMapper held by the given LocationMapper, and its
 * one-letter type code is decoded. Any other code, including a null one, falls back to
 * STREET_ADDRESS, so "X" gives a street address.
 */
package app.data.mapper

import text.TextHelper
import app.model.Booking
import app.model.Booking.BookingReference.AddressType
import app.model.BookingMeetingPoint
import app.model.Country
import fr.quarevan.app.data.net.entity.booking.RestBookingAddress

/**
 * Country id and code both take countryCode, so a mapped country always has equal id and code.
 */
fun RestBookingAddress.mapBookingAddress(mapper: LocationMapper): Booking.BookingReference =
    Booking.BookingReference(
        id = id,
        location = pos?.toLatLng(mapper.locationMapper),
        label = disp,
        streetNumber = strNum,
        streetNumberSuffix = streetSuffix,
        streetName = strName,
        city = city,
        zipCode = zipCode,
        country = country?.let { country ->
            Country(
                id = country.countryCode,
                code = country.countryCode,
                name = country.value,
            )
        },
        type = when (type) {
            "C" -> AddressType.CONNECT
            "G" -> AddressType.TRAIN_STATION
            "A" -> AddressType.AIRPORT
            "E" -> AddressType.EVENT
            "D" -> AddressType.LA_DEFENSE
            else -> AddressType.STREET_ADDRESS
        },
        meetingPoint = meetingPoint?.run {
            // A meeting point is kept only when both id and rdv are non-null. Otherwise, or when
            // meetingPoint itself is null, the reference gets a null meeting point.
            if (id != null && rdv != null) {
                // The label is passed through TextHelper.format, and rdv becomes the pickup point.
                BookingMeetingPoint(
                    id = id,
                    label = TextHelper.format(label),
                    pickupPoint = rdv,
                )
            } else {
                null
            }
        }
    )
