/*
 * An XML option element named notifyOpt that adds no fields to RestOpt.
 */
package fr.quarevan.app.data.net.entity.user

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Only the serialized element name differs from the inherited RestOpt mapping.
 */
@XmlSerialName(value = "notifyOpt")
@Serializable
class RestNotifyOpt : RestOpt()
