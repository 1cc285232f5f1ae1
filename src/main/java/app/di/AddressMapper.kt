package app.di

import app.model.AddressDetails
import app.model.AddressRecord
import app.model.Coordinates
import app.room.Address

object AddressMapper {

    /**
     * Only the record's own id is persisted. The table has no column for region, country,
     * buildingName or isFavorite, which are dropped; the street line goes to street, the country
     * code and name (district and department, as the booking addresses carry them) to their
     * columns, and the label to canonical_name.
     */
    fun toRoomEntity(
        validatedAddress: AddressRecord
    ): Address {
        return Address(
            id = validatedAddress.id,
            latitude = validatedAddress.details.coordinates.latitude,
            longitude = validatedAddress.details.coordinates.longitude,
            streetNumber = null,
            streetNumberSuffix = null,
            street = validatedAddress.details.line2,
            city = validatedAddress.details.city,
            postalCode = validatedAddress.details.postalCode,
            countryCode = validatedAddress.details.district,
            countryName = validatedAddress.details.department,
            phone = null,
            canonicalName = validatedAddress.details.label,
            isInIleDeFrance = null,
        )
    }

    fun toValidatedAddress(
        addressRoomEntity: Address
    ): AddressRecord {
        // After a round trip, the record and its details (line1) both carry the Room entity's id,
        // even if they held different ids before.
        return AddressRecord(
            id = addressRoomEntity.id,
            details = AddressDetails(
                coordinates = Coordinates(
                    latitude = addressRoomEntity.latitude,
                    longitude = addressRoomEntity.longitude,
                ),
                line1 = addressRoomEntity.id,
                line2 = addressRoomEntity.street,
                city = addressRoomEntity.city,
                postalCode = addressRoomEntity.postalCode,
                district = addressRoomEntity.countryCode,
                department = addressRoomEntity.countryName,
                label = addressRoomEntity.canonicalName,
            ),
        )
    }
}
