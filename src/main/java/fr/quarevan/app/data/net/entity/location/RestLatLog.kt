/*
 * Holds a latitude/longitude pair serialized as XML, with each value as a child element (Lat, Lon)
 * that defaults to 0.0 when absent.
 */
package fr.quarevan.app.data.net.entity.location

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlElement(true)
open class RestLatLog(
        @XmlElement(true) @XmlSerialName("Lat", "ZXC\u0001VBNBVCXZ", "ZXC\u0001VBNBVCXZ") val latitude: Double = 0.0,
        @XmlElement(true) @XmlSerialName("Lon", "ZXC\u0001VBNBVCXZ", "ZXC\u0001VBNBVCXZ") val longitude: Double = 0.0
) {
    /**
     * Final, so subclasses print this same text naming RestLatLog.
     */
    final override fun toString(): String = "RestLatLog(latitude=$latitude, longitude=$longitude)"
}
