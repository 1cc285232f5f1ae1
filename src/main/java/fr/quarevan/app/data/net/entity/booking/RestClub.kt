/*
 * Models one club booking read from XML: a reference plus optional booker, notification, wait and
 * travel details. Each field defaults to null, so an absent element leaves it null.
 */
package fr.quarevan.app.data.net.entity.booking

import fr.quarevan.app.data.net.entity.user.RestMaxWaitOpt
import fr.quarevan.app.data.net.entity.user.RestNotifyByOpt
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlElement
open class RestClub {
    /**
     * Private, so this value is exposed only through toString.
     */
    @XmlElement
    @XmlSerialName("bookedFor")
    private val bookedFor: String? = null

    @XmlElement
    @XmlSerialName("bookedBy")
    private val bookedBy: String? = null

    @XmlElement
    @XmlSerialName("ref")
    val ref: String? = null

    val notifyBy: RestNotifyByOpt? = null

    val maxWait: RestMaxWaitOpt? = null

    val train: RestTrain? = null

    val flight: RestFlight? = null

    /**
     * Final so that subclasses of this open class keep this rendering, which includes the private
     * booker fields.
     */
    final override fun toString(): String =
        "RestClub(bookedFor=$bookedFor, bookedBy=$bookedBy, ref=$ref, notifyBy=$notifyBy, " +
            "maxWait=$maxWait, train=$train, flight=$flight)"
}
