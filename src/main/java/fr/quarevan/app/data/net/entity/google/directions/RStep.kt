package fr.quarevan.app.data.net.entity.google.directions

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * One <step> of a Directions leg: where it starts and ends, how long it takes (seconds) and how
 * far it goes (metres).
 */
@Serializable
@XmlElement(true)
@XmlSerialName("step")
data class RStep(
    @XmlElement(true)
    @XmlSerialName("start_location")
    val startLocation: DirectionsResponse.Location? = null,
    @XmlElement(true)
    @XmlSerialName("end_location")
    val endLocation: DirectionsResponse.Location? = null,
    @XmlElement(true)
    @XmlSerialName("duration")
    val duration: DirectionsResponse.TextValue,
    @XmlElement(true)
    @XmlSerialName("distance")
    val distance: DirectionsResponse.TextValue,
)
