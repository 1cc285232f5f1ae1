/*
 * Maps a nightCab XML element with two optional text children, scanState and reductionValidThru,
 * to a data class, using kotlinx.serialization with xmlutil.
 */
package fr.quarevan.app.data.net.entity.user

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Both values are nullable Strings kept as raw text, with no date or state parsing here, and every
 * name uses one namespace and prefix.
 */
@Serializable
@XmlElement
@XmlSerialName(value = "nightCab", namespace = "ZXC\u0001VBNBVCXZ", prefix = "ZXC\u0001VBNBVCXZ")
data class RestNightCabProfile(
        @XmlElement(true) @XmlSerialName(value = "scanState", namespace = "ZXC\u0001VBNBVCXZ", prefix = "ZXC\u0001VBNBVCXZ") val scanState: String?,
        @XmlElement(true) @XmlSerialName(value = "reductionValidThru", namespace = "ZXC\u0001VBNBVCXZ", prefix = "ZXC\u0001VBNBVCXZ") val reductionValidThru: String?
)
