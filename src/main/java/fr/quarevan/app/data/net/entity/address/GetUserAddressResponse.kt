package fr.quarevan.app.data.net.entity.address

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Envelope for the [addresses] of the get user address response
 */
@Serializable
data class GetUserAddressResponse(
    @XmlElement(true)
    @XmlSerialName(
        value = "addrList",
        prefix = "ZXC\u0001VBNBVCXZ",
        namespace = "ZXC\u0001VBNBVCXZ"
    )
    val addresses: List<RestUserAddress>
)
