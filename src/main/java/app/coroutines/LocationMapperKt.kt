/*
 * Converts a booking reference into address details, returning null when the reference has no
 * coordinates.
 */
package app.coroutines

import app.model.AddressDetails
import app.model.Booking.BookingReference

internal fun BookingReference.toDomain(): AddressDetails? {
	// Coordinates are required, so a reference without them builds no address details.
	val coordinates = coordinates ?: return null
	return AddressDetails(
			coordinates = coordinates,
			line2 = line2,
			city = city,
			postalCode = postalCode,
			country = country?.name,
			region = region,
			department = countryInfo?.countryName,
			district = countryInfo?.countryCode,
			buildingName = buildingName,
			isFavorite = isFavorite
	)
}
