/*
 * Maps an optDesc XML element to an immutable data class. Tag, info and price are read as the text
 * of child elements, while lbl and availabilities are decoded by their own types' serializers.
 */
package fr.quarevan.app.data.net.entity.user

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlOtherAttributes
import nl.adaptivity.xmlutil.serialization.XmlSerialName
import fr.quarevan.app.data.net.entity.RestLbl
import fr.quarevan.app.data.net.entity.servicelevels.RestAvailabilities

/**
 * No field is nullable or has a default, so decoding fails if any child is missing; price stays
 * raw text.
 */
@Serializable
@XmlElement
@XmlSerialName("optDesc")
data class RestOptDesc(
    @XmlOtherAttributes @XmlSerialName("id") val id: String,
    @XmlElement(true) @XmlSerialName("tag") val tag: String,
    val lbl: RestLbl,
    @XmlElement(true) @XmlSerialName("info") val info: String,
    @XmlElement(true) @XmlSerialName("price") val price: String,
    val availabilities: RestAvailabilities
)
