/*
 * Maps a train XML element to a transport that adds no fields.
 */
package fr.quarevan.app.data.net.entity.booking

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("train")
class RestTrain: RestTransport()
