package offers

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/** The backend's promo banner: its [text], an optional [badge] and the [link] it opens; no text when none is offered. */
@Serializable
@XmlElement(true)
@XmlSerialName("offerBannerRsp")
data class OfferBannerResponse(
    @XmlElement(true) val text: String? = null,
    @XmlElement(true) val badge: String? = null,
    @XmlElement(true) val link: String? = null,
)
