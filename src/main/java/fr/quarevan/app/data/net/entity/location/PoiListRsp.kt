/*
 * Maps an XML point-of-interest list response onto nested data classes decoded with
 * kotlinx.serialization and the xmlutil XML format. The root holds type groups, each group holds
 * pois, each poi holds a position and a wrapped list of mP entries, and each mP may carry a
 * wrapped list of allowed bookings. Every name except pmr is given an empty namespace and prefix,
 * so element names must match exactly with no namespace.
 */
package fr.quarevan.app.data.net.entity.location

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The types list is named type and marked as elements, so each group is a repeated type child
 * directly under poiListRsp.
 */
@Serializable
@XmlElement
@XmlSerialName("poiListRsp", "", "")
data class PoiListRsp(
    @XmlElement
    @XmlSerialName("type", "", "")
    val types: List<Type>
) {
    /**
     * id and label have no XmlElement marker, so under xmlutil's default policy they are read as
     * attributes of the type element, while pois is read from the repeated poi children.
     */
    @Serializable
    @XmlSerialName("type", "", "")
    @XmlElement
    data class Type(
        @XmlSerialName("id", "", "")
        val id: String,
        @XmlSerialName("label", "", "")
        val label: String,
        val pois: List<Poi>
    ) {
        /**
         * Only key is nullable among the strings; position and mps take the element names pos and
         * mPs from their class annotations.
         */
        @Serializable
        @XmlSerialName("poi", "", "")
        @XmlElement
        data class Poi(
            @XmlSerialName("id", "", "")
            @XmlElement
            val id: String,
            @XmlSerialName("lbl", "", "")
            @XmlElement
            val lbl: String,
            @XmlSerialName("key", "", "")
            @XmlElement
            val key: String?,
            val position: Pos,
            val mps: MPs
        ) {
            /**
             * Lat and Lon are capitalised element names parsed as Double, so non-numeric text
             * fails decoding.
             */
            @Serializable
            @XmlSerialName("pos", "", "")
            @XmlElement
            data class Pos(
                @XmlSerialName("Lat", "", "")
                @XmlElement
                val latitude: Double,
                @XmlSerialName("Lon", "", "")
                @XmlElement
                val longitude: Double
            )

            /**
             * Wrapper that makes the mP entries sit inside an mPs element rather than directly
             * under poi.
             */
            @Serializable
            @XmlSerialName("mPs", "", "")
            @XmlElement
            data class MPs(
                val mps: List<MP>
            ) {
                /**
                 * Only id and rdv are required strings; label is read from the aLbl element.
                 */
                @Serializable
                @XmlSerialName("mP", "", "")
                @XmlElement
                data class MP(
                    @XmlSerialName("id", "", "")
                    @XmlElement
                    val id: String,
                    @XmlSerialName("rdv", "", "")
                    @XmlElement
                    val rdv: String,
                    @XmlSerialName("aLbl", "", "")
                    @XmlElement
                    val label: String?,
                    @XmlSerialName("drvComment", "", "")
                    @XmlElement
                    val drvComment: String?,
                    @XmlSerialName("limit", "", "")
                    @XmlElement
                    val limit: String?,
                    val allowedBookings: AllowedBookings?,
                    @XmlSerialName("pmr")
                    @XmlElement
                    val pmr: String?
                ) {
                    /**
                     * Same wrapper pattern as MPs, nesting allowedBooking entries inside an
                     * allowedBookings element; the wrapper itself is nullable on MP.
                     */
                    @Serializable
                    @XmlSerialName("allowedBookings", "", "")
                    @XmlElement
                    data class AllowedBookings(
                        val allowedBookings: List<AllowedBooking>
                    ) {
                        /**
                         * transportInfoNeeded is decoded as a Boolean from the element text.
                         */
                        @Serializable
                        @XmlSerialName("allowedBooking", "", "")
                        @XmlElement
                        data class AllowedBooking(
                            @XmlSerialName("bookingType", "", "")
                            @XmlElement
                            val bookingType: String,
                            @XmlSerialName("transportInfoNeeded", "", "")
                            @XmlElement
                            val transportInfoNeeded: Boolean,
                        )
                    }
                }
            }
        }
    }
}
