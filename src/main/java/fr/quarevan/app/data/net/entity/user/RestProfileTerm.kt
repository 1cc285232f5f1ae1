/*
 * Describes the XML terms element for kotlinx.serialization via xmlutil, reading each child
 * element as a nullable string.
 */
package fr.quarevan.app.data.net.entity.user

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The date property takes its value from the termsDateTz element.
 */
@Serializable
@XmlElement()
@XmlSerialName("terms")
data class RestProfileTerm(
    @XmlElement()
    @XmlSerialName("versionAccepted")
    val versionAccepted: String?,
    @XmlElement()
    @XmlSerialName("acceptedDateTz")
    val acceptedDateTz: String?,
    @XmlElement()
    @XmlSerialName("version")
    val version: String?,
    @XmlElement()
    @XmlSerialName("termsDateTz")
    val date: String?
)
