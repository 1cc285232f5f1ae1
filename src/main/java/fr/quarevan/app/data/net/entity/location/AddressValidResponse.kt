package fr.quarevan.app.data.net.entity.location

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Reply of address/use. Its content is not read: a 2xx answer means the address was accepted,
 * an error status carries the reason.
 */
@Serializable
@XmlElement(true)
@XmlSerialName("addressRsp")
class AddressValidResponse
