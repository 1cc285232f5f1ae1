/*
 * Holds the option amounts decoded from an XML options element, each entry read as a
 * RestOptionAmount.
 */
package fr.quarevan.app.data.net.entity.booking

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlElement(true)
@XmlSerialName("options")
data class RestPaidOptions(
    val paidOptionAmounts: List<RestOptionAmount>,
)
