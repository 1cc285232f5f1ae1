/*
 * Serializable RestClub subtype tied to the XML element name clubg7, adding no fields of its own.
 */
package fr.quarevan.app.data.net.entity.booking

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("clubg7")
class RestClubG7 : RestClub()
