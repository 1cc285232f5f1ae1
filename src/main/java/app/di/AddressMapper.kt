package app.di

import app.model.AddressDetails
import app.model.AddressRecord
import app.model.Coordinates
import app.room.Address

object AddressMapper {

    /**
     * Only the record's own id is persisted. The street line (line1, as the saved-address mapper
     * builds it) goes to street, the country to country_name, the country code (district, as the
     * booking addresses carry it) to country_code and the label to canonical_name; the table has
     * no column for line2, region, department, buildingName or isFavorite, which are dropped.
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
            street = validatedAddress.details.line1,
            city = validatedAddress.details.city,
            postalCode = validatedAddress.details.postalCode,
            countryCode = validatedAddress.details.district,
            countryName = validatedAddress.details.country,
            phone = null,
            canonicalName = validatedAddress.details.label,
            isInIleDeFrance = null,
        )
    }

    fun toValidatedAddress(
        addressRoomEntity: Address
    ): AddressRecord {
        return AddressRecord(
            id = addressRoomEntity.id,
            details = AddressDetails(
                coordinates = Coordinates(
                    latitude = addressRoomEntity.latitude,
                    longitude = addressRoomEntity.longitude,
                ),
                line1 = addressRoomEntity.street,
                city = addressRoomEntity.city,
                postalCode = addressRoomEntity.postalCode,
                district = addressRoomEntity.countryCode,
                country = addressRoomEntity.countryName,
                label = addressRoomEntity.canonicalName,
            ),
        )
    }
}
