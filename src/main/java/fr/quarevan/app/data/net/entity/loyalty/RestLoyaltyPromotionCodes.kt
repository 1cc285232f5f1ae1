package fr.quarevan.app.data.net.entity.loyalty

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Reply of loyaltyCodes: the promotion codes of the loyalty programme, each with its expiration
 * date (a zoned date-time string).
 */
@Serializable
@XmlElement(true)
@XmlSerialName("loyaltyCodesRsp")
data class RestLoyaltyPromotionCodes(
    val promotionCodes: List<RestPromotionCode>? = null,
) {
    @Serializable
    @XmlElement(true)
    @XmlSerialName("promotionCode")
    data class RestPromotionCode(
        @XmlElement(true)
        @XmlSerialName("code")
        val code: String? = null,
        @XmlElement(true)
        @XmlSerialName("expirationDate")
        val expirationDate: String? = null,
    )
}
