package fr.quarevan.app.data.net.entity.taxi

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Rest entity for discount codes.
 *
 * @param code Code of the discount.
 * @param name Display name of the discount code.
 * @param label Label of the discount code, serialized as "lbl".
 * @param format Format of the [amount].
 * @param amount Value of the discount.
 */
@Serializable
@XmlElement(true)
@XmlSerialName("discountCode")
data class RestDiscountCode(
    @XmlElement(true)
    @XmlSerialName("code")
    val code: String?,
    @XmlElement(true)
    @XmlSerialName("name")
    val name: String?,
    @XmlElement(true)
    @XmlSerialName("lbl")
    val label: String?,
    @XmlElement(true)
    @XmlSerialName("format")
    val format: String?,
    @XmlElement(true)
    @XmlSerialName("amount")
    val amount: String?,
)
