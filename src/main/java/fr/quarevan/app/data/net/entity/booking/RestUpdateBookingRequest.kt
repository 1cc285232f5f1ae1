package fr.quarevan.app.data.net.entity.booking

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root
import org.simpleframework.xml.Text

/**
 * Body (the "xml" form field) of the booking creation and update calls. A creation sends the
 * weather token, the place id and the favourite version; an update sends the dispo token, the
 * trip id and the brand. Null values are left out of the document. The comment, passenger and
 * club blocks have no default so that no no-argument constructor exists: Simple XML refuses one
 * next to read-only fields.
 */
@Root(name = "bookingReq")
class RestUpdateBookingRequest(
    @field:Element(name = "token", required = false) val bookingToken: String? = null,
    @field:Element(name = "tpkId", required = false) val tripId: String? = null,
    @field:Element(name = "brand", required = false) val brand: String? = null,
    @field:Element(name = "comment", required = false) val comment: String?,
    @field:Element(name = "passenger", required = false) val passenger: Passenger?,
    @field:Element(name = "clubg7", required = false) val clubDetailsAbo: ClubDetailsAbo?,
    @field:Element(name = "clubgp", required = false) val clubDetailsGp: ClubDetailsGp?,
    @field:Element(name = "wtkKey", required = false) val wtkKey: String? = null,
    @field:Element(name = "placeId", required = false) val placeId: String? = null,
    @field:Element(name = "fav", required = false) val version: String? = null,
) {
    class Passenger(
        @field:Element(name = "name", required = false) val name: String?,
        @field:Element(name = "tel", required = false) val phone: String?,
    )

    /**
     * Club block of the ABO brand. Creation names the transport fields trainDetails and
     * flightDetails and the reference `reference`; update calls them train, flight and
     * idReservation (the second constructor).
     */
    class ClubDetailsAbo(
        @field:Element(name = "accountId", required = false) val accountId: String?,
        @field:Element(name = "memberNumber", required = false) val memberNumber: String?,
        @field:Element(name = "train", required = false) val trainDetails: TrainDetails?,
        @field:Element(name = "flight", required = false) val flightDetails: FlightDetails?,
        @field:Element(name = "idReservation", required = false) val reference: Reference?,
        @field:Element(name = "paymentType", required = false) val paymentType: String?,
        @field:Element(name = "idRide", required = false) val idRide: String? = null,
    ) {
        constructor(
            accountId: String?,
            memberNumber: String?,
            train: TrainDetails?,
            flight: FlightDetails?,
            idReservation: Reference?,
            idRide: String?,
        ) : this(accountId, memberNumber, train, flight, idReservation, null, idRide)

        /**
         * The customer's own booking reference, as the element's text.
         */
        class Reference(
            @field:Text(required = false) val idReservation: String?,
        )
    }

    /**
     * Club block of the GP brand: only the transport details.
     */
    class ClubDetailsGp(
        @field:Element(name = "train", required = false) val train: TrainDetails?,
        @field:Element(name = "flight", required = false) val flight: FlightDetails?,
    )

    class TrainDetails(
        @field:Element(name = "nbr", required = false) val trainNbr: String?,
        @field:Element(name = "from", required = false) val from: String?,
    )

    class FlightDetails(
        @field:Element(name = "nbr", required = false) val flightNbr: String?,
        @field:Element(name = "from", required = false) val from: String?,
    )
}
