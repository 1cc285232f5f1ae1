package fr.quarevan.app.data.net.entity.partner

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Reply of partners/partnerSvc: the partner services that can serve the given origin (and
 * destination). The <partnerSvcs> block is required, its list may be empty.
 */
@Serializable
@XmlElement(true)
@XmlSerialName("partnerSvcRsp")
data class PartnerSvcResponse(
    val partnerSvcs: PartnerSvcs,
) {
    @Serializable
    @XmlElement(true)
    @XmlSerialName("partnerSvcs")
    data class PartnerSvcs(
        val partnerServiceItemList: List<PartnerServiceItem>? = null,
    )

    /**
     * <partnerSvc id="…"/>
     */
    @Serializable
    @XmlElement(true)
    @XmlSerialName("partnerSvc")
    data class PartnerServiceItem(
        @XmlElement(false)
        @XmlSerialName("id")
        val id: String,
    )
}
