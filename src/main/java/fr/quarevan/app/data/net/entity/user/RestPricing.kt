/*
 * Models a pricing XML element whose five fields xmlutil reads as child elements, not attributes.
 */
package fr.quarevan.app.data.net.entity.user

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every field is nullable, so callers must check each one before use.
 */
@Serializable
@XmlSerialName("pricing")
data class RestPricing(
    @XmlElement(true)
    @XmlSerialName("start")
    val start: String?,
    @XmlElement(true)
    @XmlSerialName("end")
    val end: String?,
    @XmlElement(true)
    @XmlSerialName("percentage")
    val percentage: Float?,
    @XmlElement(true)
    @XmlSerialName("maxAmount")
    val maxAmount: Int?,
    @XmlElement(true)
    @XmlSerialName("labels")
    val labels: RestLabel?,
)
