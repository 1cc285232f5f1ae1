/*
 * Maps a handledBy XML element with kotlinx.serialization and xmlutil: partnerSvc, partnerType and
 * bookingType are optional strings, and value holds the element's text content; any of them may be
 * null.
 */
package fr.quarevan.app.data.net.entity.booking

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlOtherAttributes
import nl.adaptivity.xmlutil.serialization.XmlSerialName
import nl.adaptivity.xmlutil.serialization.XmlValue

@Serializable
@XmlElement(true)
@XmlSerialName(value = "handledBy")
data class RestHandledBy(
  @XmlOtherAttributes
  @XmlSerialName("partnerSvc")
  val partnerSvc: String?,
  @XmlOtherAttributes
  @XmlSerialName("partnerType")
  val partnerType: String?,
  @XmlOtherAttributes
  @XmlSerialName("bookingType")
  val bookingType: String?,
  // Text content of the element
  @XmlValue(true) val value: String?,
)
