/*
 * Maps an addressTag XML element whose optional tagKey child element is read through xmlutil
 * serialization.
 */
package fr.quarevan.app.data.net.entity.address

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName
import org.simpleframework.xml.Root

/**
 * Envelope for the [tagKey] of an address tag
 */
@Serializable
@XmlSerialName(
    value = "addressTag",
    prefix = "ZXC\u0001VBNBVCXZ",
    namespace = "ZXC\u0001VBNBVCXZ"
)
/**
 * Non-strict so that Simple XML skips any elements or attributes it cannot match, instead of
 * failing on them.
 */
@Root(strict = false)
data class RestTagAddress(
    @XmlElement(true)
    @XmlSerialName(
        value = "tagKey",
        prefix = "ZXC\u0001VBNBVCXZ",
        namespace = "ZXC\u0001VBNBVCXZ"
    )
    val tagKey: String?
)
