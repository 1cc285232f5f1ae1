package fr.quarevan.app.data.net.entity.taxi

import fr.quarevan.app.data.net.entity.RestMsgId
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Reply of dispo (the pre-order check): the quote token, the message shown to the user, the
 * discount code applied, the maximum waiting delay (minutes), the tws booleans ("Y"/"N") telling
 * whether payment or a card is required, the service level, the showcased vehicle, the ride
 * duration (minutes) and the estimated prices. Every element is optional.
 */
@Serializable
@XmlElement(true)
@XmlSerialName("dispoRsp")
class TaxiDispoResponse(
    @XmlElement(true)
    @XmlSerialName("token")
    private val token: String? = null,
    /**
     * <msg msgId="…">text</msg>: its msgId tells duplicates and card requirements apart, its text
     * replaces the token when present.
     */
    @XmlElement(true)
    @XmlSerialName("msg")
    private val messageId: RestMsgId? = null,
    @XmlElement(true)
    @XmlSerialName("message")
    private val message: String? = null,
    private val discountCode: RestDiscountCode? = null,
    @XmlElement(true)
    @XmlSerialName("delay")
    private val delay: String? = null,
    @XmlElement(true)
    @XmlSerialName("paymentRequired")
    private val paymentRequired: String? = null,
    @XmlElement(true)
    @XmlSerialName("creditCardRequired")
    private val creditCardRequired: String? = null,
    @XmlElement(true)
    @XmlSerialName("serviceLevel")
    private val serviceLevel: String? = null,
    private val showcasedVehicle: ShowcasedVehicle? = null,
    @XmlElement(true)
    @XmlSerialName("rideDuration")
    private val rideDurationMinutes: Int? = null,
    private val ridePrices: RidePrices? = null,
) {
    fun token(): String? = token

    fun messageId(): RestMsgId? = messageId

    fun message(): String? = message

    fun discountCode(): RestDiscountCode? = discountCode

    fun delay(): String? = delay

    fun paymentRequired(): String? = paymentRequired

    fun creditCardRequired(): String? = creditCardRequired

    fun serviceLevel(): String? = serviceLevel

    fun showcasedVehicle(): ShowcasedVehicle? = showcasedVehicle

    fun rideDurationMinutes(): Int? = rideDurationMinutes

    fun ridePrices(): RidePrices? = ridePrices

    /**
     * <showcasedVehicle id="…"/>
     */
    @Serializable
    @XmlElement(true)
    @XmlSerialName("showcasedVehicle")
    class ShowcasedVehicle(
        @XmlElement(false)
        @XmlSerialName("id")
        private val id: String? = null,
    ) {
        fun id(): String? = id
    }

    /**
     * Prices as decimal strings: the meter estimate range, the paid option and the waiting option.
     */
    @Serializable
    @XmlElement(true)
    @XmlSerialName("ridePrices")
    class RidePrices(
        private val estimatedMeter: EstimatedMeter? = null,
        @XmlElement(true)
        @XmlSerialName("optionPrice")
        private val optionPrice: String? = null,
        @XmlElement(true)
        @XmlSerialName("waitingOptionPrice")
        private val waitingOptionPrice: String? = null,
    ) {
        fun estimatedMeter(): EstimatedMeter? = estimatedMeter

        fun optionPrice(): String? = optionPrice

        fun waitingOptionPrice(): String? = waitingOptionPrice
    }

    @Serializable
    @XmlElement(true)
    @XmlSerialName("estimatedMeter")
    class EstimatedMeter(
        @XmlElement(true)
        @XmlSerialName("min")
        private val minimum: String? = null,
        @XmlElement(true)
        @XmlSerialName("max")
        private val maximum: String? = null,
    ) {
        fun minimum(): String? = minimum

        fun maximum(): String? = maximum
    }
}
