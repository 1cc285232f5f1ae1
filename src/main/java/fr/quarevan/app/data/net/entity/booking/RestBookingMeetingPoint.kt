/*
 * Meeting point read by xmlutil from an element named mP. XmlElement(true) makes its id, rdv and
 * label each come from a child element, not an attribute, under the names given by XmlSerialName.
 */
package fr.quarevan.app.data.net.entity.booking

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@XmlElement(true)
@XmlSerialName("mP")
@Serializable
data class RestBookingMeetingPoint(
    @XmlElement(true)
    @XmlSerialName("id")
    val id: String?,
    @XmlElement(true)
    @XmlSerialName("rdv")
    val rdv: String?,
    @XmlElement(true)
    @XmlSerialName("aLbl")
    val label: String?
)
