/*
 * Maps a paymentType XML element through kotlinx serialization, with the element's text content
 * going into value.
 */
package fr.quarevan.app.data.net.entity.user

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlOtherAttributes
import nl.adaptivity.xmlutil.serialization.XmlSerialName
import nl.adaptivity.xmlutil.serialization.XmlValue

/**
 * All three properties are nullable, so code reading this class must handle null for each of them.
 */
@Serializable
@XmlElement(true)
@XmlSerialName("paymentType")
data class RestPaymentType (
    @XmlOtherAttributes @XmlSerialName("id")val id: String?,
    @XmlOtherAttributes @XmlSerialName("msgId")val msgId: String?,
    @XmlValue(true)
    val value: String?
)
