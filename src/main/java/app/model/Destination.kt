/*
 * Models a trip destination as one of three sealed variants: a plain address, a saved user
 * address, or a point of interest with an optional meeting point and optional flight or train
 * details. Each variant exposes coordinates and address details, can return a renamed copy, and
 * converts to a FavoriteKey that identifies it among favorites.
 */
package app.model

import java.io.Serializable

sealed class Destination : Serializable, Selectable {
    abstract val location: Coordinates
    abstract val address: AddressDetails
    abstract fun withName(name: String): Destination
    abstract fun toFavorite(): FavoriteKey

    /**
     * True only for a POI destination whose type is AIRPORT or TRAIN_STATION; both address
     * variants always give false.
     */
    val isTransportHub: Boolean
        get() = this is OnPoi && (this.poi.type == Poi.PoiType.AIRPORT || this.poi.type == Poi.PoiType.TRAIN_STATION)

    data class OnAddress(
        override val address: AddressDetails
    ) : Destination() {
        override val location: Coordinates
            get() = address.coordinates
        override fun isAddressType() = true

        // Copies the address with the new label into a new OnAddress and leaves the receiver
        // unchanged.
        override fun withName(name: String): Destination =
            OnAddress(
                address.copy(label = name)
            )

        override fun toFavorite(): FavoriteKey =
            FavoriteKey.SimpleAddress(address)

    }

    data class OnUserAddress(
        val userAddress: UserAddress
    ) : Destination() {
        override val address: AddressDetails
            get() = userAddress.details
        override val location: Coordinates
            get() = userAddress.details.coordinates

        override fun isAddressType(): Boolean = true
        /**
         * Replaces only the label inside the user address details and keeps the same id, so
         * toFavorite still yields the same FavoriteId.
         */
        override fun withName(name: String): Destination =
            OnUserAddress(
                userAddress.copy(details = address.copy(label = name))
            )

        override fun toFavorite(): FavoriteKey =
            FavoriteKey.FavoriteId(userAddress.id)
    }

    data class OnPoi(
        val poi: Poi,
        val meetingPoint: MeetingPoint?,
        val transportInformation: TransportInformation?,
    ) : Destination() {
        override val address: AddressDetails
            get() = poi.address
        override val location: Coordinates
            get() = poi.address.coordinates

        override fun isAddressType(): Boolean = false

        /**
         * POI destinations ignore the name and return themselves.
         */
        override fun withName(name: String): Destination = this

        override fun toFavorite(): FavoriteKey =
            FavoriteKey.PoiId(poi.id, meetingPoint?.id, transportInformation)

        sealed class TransportInformation(): Serializable {
            abstract val number: String
            abstract val origin: String?

            data class Flight(
                override val number: String,
                override val origin: String?
            ) : TransportInformation()

            data class Train(
                override val number: String,
                override val origin: String?
            ) : TransportInformation()
        }
    }
}
