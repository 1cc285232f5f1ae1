/*
 * Models a refresh XML element whose integer children, period and distance, are read and written
 * through kotlinx.serialization with xmlutil.
 */
package fr.quarevan.app.data.net.entity.user

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlElement
@XmlSerialName("refresh")
class RestRefresh(
    @XmlElement(true) @XmlSerialName("period") private val period: Int,
    @XmlElement(true) @XmlSerialName("distance") private val distance: Int
)
