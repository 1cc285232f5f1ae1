/*
 * Maps an XML login reply rooted at idRsp into account identifiers plus nested profile, address
 * and configuration objects, decoded through kotlinx.serialization with the xmlutil format.
 */
package fr.quarevan.app.data.net.entity.user

import fr.quarevan.app.data.net.entity.address.RestUserAddress
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * XmlElement(true) makes accountId and appKey child elements instead of attributes.
 */
@Serializable
@XmlSerialName("idRsp")
data class RestLoginResponse(
    @XmlElement(true) @XmlSerialName("accountId") val accountId: String,
    @XmlElement(true) @XmlSerialName("appKey") val appKey: String,
    val profile: RestProfile,
    val addrList: RestAddressList,
    val config: RestConfig,
) {

    /**
     * Wraps the user addresses inside an addrList element; the list is nullable.
     */
    @Serializable
    @XmlElement(true) @XmlSerialName("addrList")
    data class RestAddressList(
        val addresses: List<RestUserAddress>?,
    )
}
