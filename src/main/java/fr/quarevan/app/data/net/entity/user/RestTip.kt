/*
 * Maps a tip XML element with three nullable float child elements through kotlinx.serialization
 * and xmlutil.
 */
package fr.quarevan.app.data.net.entity.user

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The private properties are reached only by the generated serializer and the data-class members
 * such as equals, hashCode and toString.
 */
@Serializable
@XmlElement
@XmlSerialName("tip")
data class RestTip(
    @XmlElement(true) @XmlSerialName("tipAmount") private val tipAmount: Float?,
    @XmlElement(true) @XmlSerialName("initialTipAmount") private val initialTipAmount: Float?,
    @XmlElement(true) @XmlSerialName("maxTipAmount") private val maxTipAmount: Float?
)
