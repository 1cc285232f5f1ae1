/*
 * Describes the XML payment element for kotlinx.serialization through xmlutil, pairing a label
 * with payment type and card id written as text child elements.
 */
package fr.quarevan.app.data.net.entity.taxi

import fr.quarevan.app.data.net.entity.RestLbl
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * lbl is required, while paymentType and cardId are nullable Strings, so a payment object can
 * carry neither value.
 */
@Serializable
@XmlSerialName(value = "payment")
@XmlElement(value = true)
data class RestPayment(
    val lbl: RestLbl,
    @XmlSerialName(value = "paymentType")
    @XmlElement(value = true) val paymentType: String?,
    @XmlSerialName(value = "cardId")
    @XmlElement(value = true) val cardId: String?
)
