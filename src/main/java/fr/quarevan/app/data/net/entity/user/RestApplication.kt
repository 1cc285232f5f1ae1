/*
 * Describes one XML "application" element as a data class holding its start, end, percentage,
 * maximum amount and nested labels, each of which may be null.
 */
package fr.quarevan.app.data.net.entity.user

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("application")
data class RestApplication(
    @XmlElement @XmlSerialName("start") val start: String?,
    @XmlElement @XmlSerialName("end") val end: String?,
    @XmlElement @XmlSerialName("percentage") val percentage: Float?,
    @XmlElement @XmlSerialName("maxAmount") val maxAmount: Int?,
    @XmlElement @XmlSerialName("labels") val labels: RestLabel?,
)
