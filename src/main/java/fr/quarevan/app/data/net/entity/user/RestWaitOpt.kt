/*
 * Maps a waitOpt XML element into nullable values, with id and lbl read as child elements
 * alongside msgId and default.
 */
package fr.quarevan.app.data.net.entity.user

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlOtherAttributes
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The XML name default is held in Kotlin as defaultString.
 */
@Serializable
@XmlSerialName("waitOpt")
data class RestWaitOpt(
    @XmlOtherAttributes
    @XmlSerialName("msgId") val msgId: String?,
    @XmlOtherAttributes
    @XmlSerialName("default") val defaultString: String?,
    @XmlElement(true)
    @XmlSerialName("id") val id: String?,
    @XmlElement(true)
    @XmlSerialName("lbl") val lbl: String?
)
