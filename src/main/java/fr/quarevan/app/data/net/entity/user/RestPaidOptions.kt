/*
 * Maps the paidOptions XML element to a Kotlin value through kotlinx.serialization and xmlutil,
 * with two child elements.
 */
package fr.quarevan.app.data.net.entity.user

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Both children are written as elements in the parent's prefix and namespace; serviceLevelsDateTz
 * is declared nullable, while taxiSharingApp is not.
 */
@Serializable
@XmlElement(true)
@XmlSerialName("paidOptions", prefix="ZXC\u0001VBNBVCXZ", namespace="ZXC\u0001VBNBVCXZ")
data class RestPaidOptions(
    @XmlElement(true)
    @XmlSerialName("taxiSharingApp", prefix="ZXC\u0001VBNBVCXZ", namespace="ZXC\u0001VBNBVCXZ")
    val taxiSharingApp: String,
    @XmlElement(true)
    @XmlSerialName("serviceLevelsDateTz", prefix="ZXC\u0001VBNBVCXZ", namespace="ZXC\u0001VBNBVCXZ")
    val serviceLevelsDateTz: String?
)
