/*
 * Maps an XML element named lbl onto the msgId and text content inherited from RestMsgId.
 */
package fr.quarevan.app.data.net.entity

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("lbl")
class RestLbl : RestMsgId()
