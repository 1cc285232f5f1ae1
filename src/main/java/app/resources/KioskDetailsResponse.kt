package app.resources

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The app's resources as the backend sends them (GET resources): here the company's contact
 * details, whose number the blocking launch error offers to call.
 */
@Serializable
@XmlElement(true)
@XmlSerialName("resourcesRsp")
data class KioskDetailsResponse(
    val contactInfo: ContactInfo? = null,
) {
    @Serializable
    @XmlElement(true)
    @XmlSerialName("contactInfo")
    data class ContactInfo(
        @XmlElement(true)
        @XmlSerialName("phoneNumber")
        val phoneNumber: String? = null,
    )
}
