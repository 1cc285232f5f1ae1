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
    /** The service levels and vehicle offers the resources name and describe, by id. */
    val items: List<Item>? = null,
) {
    @Serializable
    @XmlElement(true)
    @XmlSerialName("contactInfo")
    data class ContactInfo(
        @XmlElement(true)
        @XmlSerialName("phoneNumber")
        val phoneNumber: String? = null,
    )

    /**
     * <item id="G7_*2">: the name, category, texts and capacity the app shows for the service
     * level or vehicle offer with this id.
     */
    @Serializable
    @XmlElement(true)
    @XmlSerialName("item")
    data class Item(
        @XmlElement(false)
        @XmlSerialName("id")
        val id: String,
        @XmlElement(true)
        @XmlSerialName("name")
        val name: String? = null,
        @XmlElement(true)
        @XmlSerialName("categoryId")
        val categoryId: Int,
        @XmlElement(true)
        @XmlSerialName("title")
        val title: String? = null,
        @XmlElement(true)
        @XmlSerialName("description")
        val description: String? = null,
        @XmlElement(true)
        @XmlSerialName("capacity")
        val capacity: String? = null,
    )
}
