/*
 * Gives RestOpt a notifyBy element name in RestNightCabProfile's namespace and prefix, without
 * adding fields.
 */
package fr.quarevan.app.data.net.entity.user

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName(value = "notifyBy", namespace = "ZXC\u0001VBNBVCXZ", prefix = "ZXC\u0001VBNBVCXZ")
class RestNotifyByOpt : RestOpt()
