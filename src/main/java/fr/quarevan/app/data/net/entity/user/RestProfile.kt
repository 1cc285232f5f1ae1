/*
 * Maps a "profile" XML element onto Kotlin values through kotlinx.serialization with xmlutil
 * annotations. The nested wrapper classes each take the place of one container element, such as
 * "waitOpts", whose child entries are decoded into a list. Each tag name comes from
 * @XmlSerialName, not from the property name, so "nBookings" fills nbBookings, and properties can
 * be renamed without changing the XML.
 */
package fr.quarevan.app.data.net.entity.user

import fr.quarevan.app.data.net.entity.loyalty.RestLoyaltyProgram
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The non-nullable properties (nbBookings, nbRatable, cat, watchApp, saga7UserStatus,
 * paymentTypes, hailMatchOk and codAbonne) have no default value, so decoding a profile fails if
 * any of them is missing. Flags such as watchApp and hailMatchOk are kept as raw strings, so
 * callers must interpret their text themselves.
 */
@Serializable
@XmlElement(true)
@XmlSerialName("profile")
data class RestProfile(
    @XmlElement(true)
    @XmlSerialName("lastCnx")
    val lastCnx: String?,
    @XmlElement(true)
    @XmlSerialName("nBookings")
    val nbBookings: Int,
    @XmlElement(true)
    @XmlSerialName("nRatable")
    val nbRatable: Int,
    @XmlElement(true)
    @XmlSerialName("title")
    val title: String?,
    @XmlElement(true)
    @XmlSerialName("firstName")
    val firstName: String?,
    @XmlElement(true)
    @XmlSerialName("lastName")
    val lastName: String?,
    @XmlElement(true)
    @XmlSerialName("email")
    val email: String?,
    @XmlElement(true)
    @XmlSerialName("telephone")
    val telephone: String?,
    val vList: RestVehicleList?,
    val vehicle: RestVehicle?,
    @XmlElement(true)
    @XmlSerialName("wallet")
    val wallet: List<RestCard>?,
    val terms: RestProfileTerm?,
    @XmlElement(true)
    @XmlSerialName("bookingName")
    val bookingName: String?,
    @XmlElement(true)
    @XmlSerialName("cat")
    val cat: String,
    @XmlElement(true)
    @XmlSerialName("cat2")
    val cat2: String?,
    @XmlElement(true)
    @XmlSerialName("clientType")
    val clientType: String?,
    @XmlElement(true)
    @XmlSerialName("catLbl")
    val catLbl: String?,
    @XmlElement(true)
    @XmlSerialName("ref")
    val ref: RestRef?,
    @XmlElement(true)
    @XmlSerialName("mandatoryAddress")
    val mandatoryAddress: String?,
    @XmlElement(true)
    @XmlSerialName("destinationMandatory")
    val destinationMandatory: String?,
    @XmlElement(true)
    @XmlSerialName("internationalAddress")
    val internationalAddress: String?,
    @XmlElement(true)
    @XmlSerialName("nationalAddress")
    val nationalAddress: String?,
    @XmlElement(true)
    @XmlSerialName("watchApp")
    val watchApp: String,
    val notifyOpts: RestNotifyOpts?,
    val waitOpts: RestWaitOpts?,
    @XmlElement(true)
    @XmlSerialName("saga7UserId")
    val saga7UserId: String?,
    @XmlElement(true)
    @XmlSerialName("saga7UserStatus")
    val saga7UserStatus: String,
    @XmlElement(true)
    @XmlSerialName("aboComment")
    val aboComment: String?,
    @XmlElement(true)
    @XmlSerialName("optionLiberte")
    val optionLiberte: RestOptionLiberte?,
    @XmlElement(true)
    @XmlSerialName("loyaltyProgram")
    val loyaltyProgram: RestLoyaltyProgram?,
    val paymentTypes: RestPaymentTypes,
    @XmlElement(true)
    @XmlSerialName("privateAccount")
    val privateAccount: String?,
    @XmlElement(true)
    @XmlSerialName("privateAccountOk")
    val privateAccountOk: String?,
    val defaultCourseParameters: RestDefaultCourseParameters?,
    @XmlElement(true)
    @XmlSerialName("hailMatchOk")
    val hailMatchOk: String,
    @XmlElement(true)
    @XmlSerialName("codAbonne")
    val codAbonne: String,
) {

    // Wraps the list of wait options held under the "waitOpts" element; the list is nullable, so
    // an empty or absent container does not have to yield an empty list.
    @XmlElement(true)
    @XmlSerialName("waitOpts")
    @Serializable
    data class RestWaitOpts(val waitOpt: List<RestWaitOpt>?)

    // Gives the "notifyOpts" element its own type, so its notifyOpt entries are decoded as a
    // separate list.
    @Serializable
    @XmlElement(true)
    @XmlSerialName("notifyOpts")
    data class RestNotifyOpts(val notifyOpt: List<RestNotifyOpt>?)

    // RestProfile requires this wrapper to be present, but the list inside it is nullable, so a
    // profile may declare the container with no payment types.
    @Serializable
    @XmlElement(true)
    @XmlSerialName("paymentTypes")
    data class RestPaymentTypes(val paymentTypes: List<RestPaymentType>?)

    // The XML tag is spelled "defaultServicelevel", with a lowercase l, and it fills
    // defaultServiceLevelId, so the annotation, not the property name, must match what the server
    // sends.
    @Serializable
    @XmlElement(true)
    @XmlSerialName("defaultCourseParameters")
    data class RestDefaultCourseParameters(
        @XmlElement(true)
        @XmlSerialName("defaultServicelevel")
        val defaultServiceLevelId: String?,
    )
}
