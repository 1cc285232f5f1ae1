/*
 * Maps a booking's vehicle to XML. Scalar properties are child elements, some under renamed tags:
 * since becomes sinceLastUpdt and taxi becomes taxiCode. Position, brand and colour nest through
 * subclasses of shared base types. Every property is nullable.
 */
package fr.quarevan.app.data.net.entity.booking

import fr.quarevan.app.data.net.entity.RestMsgId
import fr.quarevan.app.data.net.entity.location.RestLatLog
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlElement(true)
@XmlSerialName("vehicle")
data class RestBookingVehicle(
    @XmlElement(true)
    @XmlSerialName("subState")
    val subState: String?,

    @XmlElement(true)
    @XmlSerialName("updTime")
    val updTime: String?,

    @XmlElement(true)
    @XmlSerialName("since")
    val sinceLastUpdt: Long?,

    val brand: RestBand?,
    val color: RestColor?,

    @XmlElement(true)
    @XmlSerialName("taxi")
    val taxiCode: String?,

    @XmlElement(true)
    @XmlSerialName("plate")
    val plate: String?,

    @XmlElement(true)
    @XmlSerialName("vehClass")
    val vehClass: String?,

    val vehPos: RestVehiclePosition?,

    @XmlElement(true)
    @XmlSerialName("gpsTime")
    val gpsTime: String?,

    @XmlElement(true)
    @XmlSerialName("driverFirstName")
    val driverFirstName: String?,

    @XmlElement(true)
    @XmlSerialName("driverSince")
    val driverSince: String?,
) {

    /**
     * Adds no members. It gives the inherited RestLatLog fields the vehPos element name.
     */
    @Serializable
    @XmlSerialName("vehPos")
    class RestVehiclePosition : RestLatLog()


    /**
     * Adds nothing to RestMsgId except binding it to the brand element.
     */
    @Serializable
    @XmlSerialName("brand")
    class RestBand : RestMsgId()

    /**
     * Like RestBand, it differs only in its element name, color.
     */
    @Serializable
    @XmlSerialName("color")
    class RestColor : RestMsgId()


}
