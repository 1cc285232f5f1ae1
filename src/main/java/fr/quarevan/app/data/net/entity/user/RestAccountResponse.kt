/*
 * Decodes an accountRsp XML reply via xmlutil into an account id and app key. Both are required,
 * so a missing element makes decoding fail.
 */
package fr.quarevan.app.data.net.entity.user

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlElement(true)
@XmlSerialName("accountRsp")
data class RestAccountResponse(
        @XmlElement(true) @XmlSerialName("accountId") private val accountId: String,
        @XmlElement(true) @XmlSerialName("appKey") private val appKey: String
)
