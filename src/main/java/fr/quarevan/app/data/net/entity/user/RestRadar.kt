/*
 * Describes the XML radar element, whose refresh and params children are both required, non-null
 * nested objects.
 */
package fr.quarevan.app.data.net.entity.user

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlElement()
@XmlSerialName("radar")
data class RestRadar(
    val refresh: RestRefresh,
    val params: RestParams
)
