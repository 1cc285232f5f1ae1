package fr.quarevan.app.data.net.entity.taxi

import fr.quarevan.app.data.net.entity.RestMsgId
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The <etas> block of the radar and ETA replies: one <etaItem> per service level asked for.
 */
@Serializable
@XmlElement(true)
@XmlSerialName("etas")
data class RestEtas(
    val etasItemList: List<EtaItem>? = null,
) {
    /**
     * eta is the waiting time in minutes, as sent (it may carry decimals); etaError is present
     * instead when no taxi can come.
     */
    @Serializable
    @XmlElement(true)
    @XmlSerialName("etaItem")
    data class EtaItem(
        @XmlElement(true)
        @XmlSerialName("serviceLevel")
        val serviceLevel: String? = null,
        @XmlElement(true)
        @XmlSerialName("eta")
        val eta: String? = null,
        val etaError: EtaError? = null,
    )

    /**
     * <etaError msgId="…">text</etaError>
     */
    @Serializable
    @XmlSerialName("etaError")
    class EtaError : RestMsgId()
}
