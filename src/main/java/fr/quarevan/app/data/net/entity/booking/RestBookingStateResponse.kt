/*
 * Decodes a stateRsp XML element whose single booking, carrying a token, is nullable.
 */
package fr.quarevan.app.data.net.entity.booking

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("stateRsp")
data class RestBookingStateResponse constructor(
    val booking: RestBookingWithToken?,
)
