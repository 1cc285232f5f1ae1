/*
 * Maps a serviceLevel XML element to a data class, with both fields defaulting to empty strings
 * when absent.
 */
package fr.quarevan.app.data.net.entity.booking

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlOtherAttributes
import nl.adaptivity.xmlutil.serialization.XmlSerialName
import nl.adaptivity.xmlutil.serialization.XmlValue

@Serializable
@XmlElement(true)
@XmlSerialName("serviceLevel")
data class RestServiceLevel(
    @XmlOtherAttributes
    @XmlSerialName("id")
    val id: String = "",
    @XmlValue(true)
    val name: String = ""
)
