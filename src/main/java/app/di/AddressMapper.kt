package app.di

import app.model.AddressDetails
import app.model.AddressRecord
import app.model.Coordinates
import app.room.Address

object AddressMapper {

    /**
     * Only the record's own id is persisted. details.id is dropped, and city is stored as
     * locality.
     */
    fun toRoomEntity(
        validatedAddress: AddressRecord
    ): Address {
        return Address(
            id = validatedAddress.id,
            latitude = validatedAddress.details.coordinates.latitude,
            longitude = validatedAddress.details.coordinates.longitude,
            line2 = validatedAddress.details.line2,
            locality = validatedAddress.details.city,
            region = validatedAddress.details.region,
            postalCode = validatedAddress.details.postalCode,
            country = validatedAddress.details.country,
            district = validatedAddress.details.district,
            department = validatedAddress.details.department,
            buildingName = validatedAddress.details.buildingName,
            label = validatedAddress.details.label,
            isFavorite = validatedAddress.details.isFavorite,
        )
    }

    fun toValidatedAddress(
        addressRoomEntity: Address
    ): AddressRecord {
        // After a round trip, the record and its details both carry the Room entity's id, even if
        // they held different ids before.
        return AddressRecord(
            id = addressRoomEntity.id,
            details = AddressDetails(
                coordinates = Coordinates(
                    latitude = addressRoomEntity.latitude,
                    longitude = addressRoomEntity.longitude,
                ),
                id = addressRoomEntity.id,
                line2 = addressRoomEntity.line2,
                city = addressRoomEntity.locality,
                region = addressRoomEntity.region,
                postalCode = addressRoomEntity.postalCode,
                country = addressRoomEntity.country,
                district = addressRoomEntity.district,
                department = addressRoomEntity.department,
                buildingName = addressRoomEntity.buildingName,
                label = addressRoomEntity.label,
                isFavorite = addressRoomEntity.isFavorite,
            ),
        )
    }
}
