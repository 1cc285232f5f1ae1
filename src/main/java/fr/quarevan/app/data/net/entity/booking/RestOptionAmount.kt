/*
 * Reads one XML optionAmount element into a label and an amount, both kept as nullable strings
 * with no numeric parsing.
 */
package fr.quarevan.app.data.net.entity.booking

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The flag true on each property makes lbl and amount child elements rather than attributes.
 */
@Serializable
@XmlElement(true)
@XmlSerialName("optionAmount")
data class RestOptionAmount(
    @XmlElement(true)
    @XmlSerialName("lbl")
    val label: String?,
    @XmlElement(true)
    @XmlSerialName("amount")
    val amount: String?,
)
