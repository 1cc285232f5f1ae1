/*
 * Maps a reduction XML element to an immutable value through kotlinx.serialization and xmlutil.
 */
package fr.quarevan.app.data.net.entity.user

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Neither property has a default, so decoding requires both the percentage and max_amount child
 * elements.
 */
@Serializable
@XmlElement(true)
@XmlSerialName("reduction")
data class RestReduction(
    @XmlElement(true)
    @XmlSerialName("percentage")
    val percentage: Float,

    @XmlElement(true)
    @XmlSerialName("max_amount")
    val maxAmount: Int
)
