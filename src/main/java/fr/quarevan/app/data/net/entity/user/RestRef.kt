/*
 * Maps a ref XML element with four nullable text children to an immutable value through xmlutil.
 */
package fr.quarevan.app.data.net.entity.user

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * XmlElement(true) makes each property its own child element rather than an attribute.
 */
@Serializable
@XmlElement(true)
@XmlSerialName("ref")
data class RestRef(
    @XmlElement(true)
    @XmlSerialName("type")
    val type: String?,

    @XmlElement(true)
    @XmlSerialName("size")
    val size: String?,

    @XmlElement(true)
    @XmlSerialName("format")
    val format: String?,

    @XmlElement(true)
    @XmlSerialName("description")
    val description: String?,
)
