/*
 * Models a transport record with two optional text values, each read from and written to its own
 * XML child element through xmlutil serialization.
 */
package fr.quarevan.app.data.net.entity.booking

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Both properties default to null, so either element may be missing when decoding.
 */
@Serializable
@XmlElement
open class RestTransport(
    @XmlElement
    @XmlSerialName("nbr")
    var nbr: String? = null,
    @XmlElement
    @XmlSerialName("from")
    var from: String? = null,
) {
    /**
     * Unset fields print as "null".
     */
    override fun toString(): String {
        return "RestTransport(nbr=$nbr, from=$from)"
    }
}
