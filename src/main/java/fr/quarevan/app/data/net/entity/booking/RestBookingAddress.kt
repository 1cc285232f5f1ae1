/*
 * Maps a booking address received as XML into an object through kotlinx.serialization with
 * xmlutil. Callers can only read it: every property is a val or has a private setter, so only the
 * deserializer fills it in. Three fields are fully private and appear only in toString.
 */
package fr.quarevan.app.data.net.entity.booking

import fr.quarevan.app.data.net.entity.country.RestCountry
import fr.quarevan.app.data.net.entity.location.RestPos

import kotlinx.serialization.Serializable

import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlOtherAttributes
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlElement(true)
open class RestBookingAddress {
    /**
     * Never null. Properties with defaults are optional for kotlinx.serialization, so when this
     * element is missing the declared default stays.
     */
    @XmlElement(true) @XmlSerialName("id")
    val id: String = ""

    @XmlElement(true) @XmlSerialName("nbr")
    private var nbr: String? = null

    @XmlElement(true) @XmlSerialName("disp")
    var disp: String? = null
        private set

    /**
     * This has no XML annotation, so xmlutil's default naming and placement decide how this nested
     * object is read.
     */
    var pos: RestPos? = null
        private set

    @XmlOtherAttributes @XmlSerialName("type")
    var type: String? = null
        private set

    @XmlElement(true) @XmlSerialName("strNum")
    var strNum: String? = null
        private set

    @XmlElement(true) @XmlSerialName("strSuffix")
    var streetSuffix: String? = null
        private set

    @XmlElement(true) @XmlSerialName("strName")
    var strName: String? = null
        private set

    @XmlElement(true) @XmlSerialName("city")
    var city: String? = null
        private set

    @XmlElement(true) @XmlSerialName("zipCode")
    var zipCode: String? = null
        private set

    var country: RestCountry? = null
        private set

    @XmlElement(true) @XmlSerialName("mp")
    private var mp: String? = null

    @XmlElement(true) @XmlSerialName("drvComment")
    private var drvComment: String? = null

    var meetingPoint: RestBookingMeetingPoint? = null
        private set

    /**
     * Final, so subclasses of this open class keep the same text, including the private nbr, mp
     * and drvComment.
     */
    final override fun toString(): String =
        "RestBookingAddress(id='$id', nbr=$nbr, disp=$disp, pos=$pos, type=$type, strNum=$strNum, " +
            "streetSuffix=$streetSuffix, strName=$strName, city=$city, zipCode=$zipCode, country=$country, " +
            "mp=$mp, drvComment=$drvComment, meetingPoint=$meetingPoint)"
}
