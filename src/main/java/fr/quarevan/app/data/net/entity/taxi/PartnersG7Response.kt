package fr.quarevan.app.data.net.entity.taxi

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Reply of partners/g7: whether the trip is served by the brand's own fleet (byG7) or handed to
 * partners, and the tws boolean ("Y"/"N") telling whether a destination is mandatory.
 */
@Serializable
@XmlElement(true)
@XmlSerialName("partnersG7Rsp")
data class PartnersG7Response(
    @XmlElement(true)
    @XmlSerialName("byG7")
    val byG7: Boolean,
    @XmlElement(true)
    @XmlSerialName("destinationMandatory")
    val destinationMandatory: String? = null,
)
