package fr.quarevan.app.data.net.entity.referent

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Reply of contactInt: the company's contact person (name, phone, fax, e-mail, as the app's
 * Referent keeps them), absent when the account has none.
 */
@Serializable
@XmlElement(true)
@XmlSerialName("contactIntRsp")
data class ReferentResponse(
    val referent: RestReferent? = null,
) {
    @Serializable
    @XmlElement(true)
    @XmlSerialName("contactInt")
    data class RestReferent(
        @XmlElement(true)
        @XmlSerialName("name")
        val name: String? = null,
        @XmlElement(true)
        @XmlSerialName("phone")
        val phone: String? = null,
        @XmlElement(true)
        @XmlSerialName("fax")
        val fax: String? = null,
        @XmlElement(true)
        @XmlSerialName("email")
        val email: String? = null,
    )
}
