/*
 * Holds an optional msgId and the element's text content, which XML deserialization fills in
 * because both setters are private.
 */
package fr.quarevan.app.data.net.entity

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlOtherAttributes
import nl.adaptivity.xmlutil.serialization.XmlSerialName
import nl.adaptivity.xmlutil.serialization.XmlValue

@Serializable
@XmlElement
open class RestMsgId {
    @XmlOtherAttributes
    @XmlSerialName("msgId")
    var msgId: String? = null
        private set

    /**
     * Takes the element's text content rather than a child element.
     */
    @XmlValue(value = true)
    var value: String? = null
        private set

    /**
     * Final, so subclasses such as RestLbl also print with the RestMsgId prefix.
     */
    final override fun toString(): String = "RestMsgId(msgId=$msgId, value=$value)"
}
