/*
 * Models a peakHour XML element for kotlinx.serialization with xmlutil.
 */
package fr.quarevan.app.data.net.entity.user

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlOtherAttributes
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The dt field must hold a string, but peakList is nullable.
 */
@Serializable
@XmlSerialName("peakHour")
data class RestPeakHour(
    @XmlOtherAttributes
    @XmlSerialName("dt")
    val dt: String,

    val peakList: List<RestPeak>?
)
