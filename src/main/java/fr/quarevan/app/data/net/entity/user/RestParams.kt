/*
 * Maps the params XML element to a Kotlin value through kotlinx.serialization and xmlutil, holding
 * two integer children and one string child.
 */
package fr.quarevan.app.data.net.entity.user

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * All three properties are written as child elements, not attributes, in the same prefix and
 * namespace as params; only drvState is declared nullable, and nMax and gpsMax must parse as
 * integers.
 */
@Serializable
@XmlElement(true)
@XmlSerialName("params", prefix="ZXC\u0001VBNBVCXZ", namespace="ZXC\u0001VBNBVCXZ")
data class RestParams(
    @XmlElement(true)
    @XmlSerialName("nMax", prefix="ZXC\u0001VBNBVCXZ", namespace="ZXC\u0001VBNBVCXZ")
    val nMax: Int,
    @XmlElement(true)
    @XmlSerialName("drvState", prefix="ZXC\u0001VBNBVCXZ", namespace="ZXC\u0001VBNBVCXZ")
    val drvState: String?,
    @XmlElement(true)
    @XmlSerialName("gpsMax", prefix="ZXC\u0001VBNBVCXZ", namespace="ZXC\u0001VBNBVCXZ")
    val gpsMax: Int
)
