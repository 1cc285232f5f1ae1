/*
 * Reuses the parent's Lat and Lon elements inside an XML element named pos.
 */
package fr.quarevan.app.data.net.entity.location

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("pos", "ZXC\u0001VBNBVCXZ", "ZXC\u0001VBNBVCXZ")
class RestPos : RestLatLog()
