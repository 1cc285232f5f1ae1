package fr.quarevan.app.data.net.entity.user

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlOtherAttributes
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * An option read from and written to XML.
 *
 * @property msgId The message identifier, kept as an XML attribute.
 * @property defaultString The default value, kept as the `default` XML attribute.
 * @property id The identifier of the option.
 * @property lbl The label of the option.
 */
@XmlElement
@Serializable
open class RestOpt(
    @XmlOtherAttributes
    @XmlSerialName("msgId")
    val msgId: String? = null,

    @XmlOtherAttributes
    @XmlSerialName("default")
    val defaultString: String? = null,

    @XmlElement
    @XmlSerialName("id")
    val id: String = "",

    @XmlElement
    @XmlSerialName("lbl")
    val lbl: String = ""
) {
    /**
     * Final, so subclasses such as RestNotifyOpt also print as "RestOpt(...)". The nullable
     * attributes are unquoted, so a missing one reads null, while id and lbl are quoted, so an
     * empty value shows as ''.
     */
    final override fun toString(): String {
        return "RestOpt(msgId=$msgId, defaultString=$defaultString, id='$id', lbl='$lbl')"
    }
}
