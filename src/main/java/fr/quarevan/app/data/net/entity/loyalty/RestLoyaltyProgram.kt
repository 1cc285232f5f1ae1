/*
 * Maps a loyalty program XML payload to Kotlin classes for kotlinx.serialization with the xmlutil
 * format. The root holds a level, optional points and voucher blocks, and an offersWebSite URL.
 * Dates, balances and point counts stay as raw strings for callers to interpret.
 */
package fr.quarevan.app.data.net.entity.loyalty

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlOtherAttributes
import nl.adaptivity.xmlutil.serialization.XmlSerialName
import nl.adaptivity.xmlutil.serialization.XmlValue

/**
 * The level element is non-nullable, while the points, voucher and URL may be null.
 */
@Serializable
@XmlElement(true)
@XmlSerialName("loyaltyProgram")
data class RestLoyaltyProgram(
    val level: RestLoyaltyLevel,
    val loyaltyPoints: RestLoyaltyPoints?,
    val voucher: RestLoyaltyVoucher?,
    @XmlElement(true)
    @XmlSerialName("offersWebSite")
    val partnerServicesUrl: String?,
) {
    /**
     * The level's msg_id is read from an attribute, not a child element.
     */
    @Serializable
    @XmlElement(true)
    @XmlSerialName("level")
    data class RestLoyaltyLevel(
        // msg_id
        @XmlOtherAttributes
        @XmlSerialName("msg_id")
        val msgId: String?,
    )

    /**
     * The solde balance stays a String, and every loyaltyPoint child goes into the list.
     */
    @Serializable
    @XmlElement(true)
    @XmlSerialName("loyaltyPoints")
    data class RestLoyaltyPoints(
        @XmlElement(true)
        @XmlSerialName("solde")
        val solde: String,
        @XmlElement(true)
        @XmlSerialName("loyaltyPoint")
        val loyaltyPoint: List<RestLoyaltyExpiration>
    ) {
        /**
         * For a loyaltyPoint element, the expires attribute fills expirationDate and the element's
         * text fills pointsExpiringSoon.
         */
        @Serializable
        @XmlElement(true)
        @XmlSerialName("loyaltyPoint")
        data class RestLoyaltyExpiration(
            // expires
            @XmlOtherAttributes
            @XmlSerialName("expires")
            val expirationDate: String,
            // text content of the element
            @XmlValue(true)
            val pointsExpiringSoon: String,
        )
    }

    /**
     * Because voucherPeriod is decoded as Int, non-numeric text in it makes decoding fail.
     */
    @Serializable
    @XmlElement(true)
    @XmlSerialName("voucher")
    data class RestLoyaltyVoucher(
        // tag "lastVoucherDateCreation"
        @XmlElement(true)
        @XmlSerialName("lastVoucherDateCreation")
        val lastVoucherDateCreation: String?,
        // tag "voucherPeriod"
        @XmlElement(true)
        @XmlSerialName("voucherPeriod")
        val voucherPeriod: Int?,
    )
}
