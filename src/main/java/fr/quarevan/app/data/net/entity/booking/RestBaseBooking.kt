/*
 * Holds one booking as parsed from an XML response, with each property bound to a named element
 * through xmlutil annotations on top of kotlinx.serialization. Every property is nullable and
 * defaults to null, so an element absent from the payload leaves its property null rather than
 * failing decoding. The class is open, so subclasses inherit this whole field set; toString prints
 * the flat list of values for debugging.
 */
package fr.quarevan.app.data.net.entity.booking

import fr.quarevan.app.data.net.entity.taxi.RestDiscountCode
import fr.quarevan.app.data.net.entity.taxi.RestNightCabBooking
import fr.quarevan.app.data.net.entity.taxi.RestPayment
import fr.quarevan.app.data.net.entity.taxi.RestRating
import fr.quarevan.app.data.net.entity.user.RestPaymentType
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlOtherAttributes
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Class-level XmlElement(true) asks xmlutil to treat the type's properties as child elements by
 * default.
 */
@Serializable
@XmlElement(true)
open class RestBaseBooking {
    /**
     * Unlike the other scalars, this one carries XmlOtherAttributes and no XmlElement(true), and
     * binds the capitalised name "Id", which is distinct from the lowercase "id" element below.
     */
    @XmlOtherAttributes
    @XmlSerialName("Id")
    val id: String? = null

    @XmlElement(true)
    @XmlSerialName("state")
    val state: String? = null

    /**
     * The lowercase "id" element lands in reference, not in id, so code that needs the booking's
     * element id must read this property.
     */
    @XmlElement(true)
    @XmlSerialName("id")
    val reference: String? = null

    @XmlElement(true)
    @XmlSerialName("tpkId")
    val tripId: String? = null

    /**
     * Dates, times and eta are kept as raw strings; any parsing into time types has to happen in
     * the code that reads this entity.
     */
    @XmlElement(true)
    @XmlSerialName("dateCmd")
    val commandDate: String? = null

    @XmlElement(true)
    @XmlSerialName("dateCourse")
    val tripDate: String? = null

    @XmlElement(true)
    @XmlSerialName("rdvTime")
    val rdvTime: String? = null

    @XmlElement(true)
    @XmlSerialName("eta")
    val eta: String? = null

    /**
     * Properties without XmlSerialName, such as this one, take their XML name from xmlutil's
     * default naming policy, so renaming the Kotlin property changes the element name it matches.
     */
    val vehicle: RestBookingVehicle? = null

    @XmlElement(true)
    @XmlSerialName("editable")
    val isEditable: Boolean? = null

    @XmlElement(true)
    @XmlSerialName("cancelable")
    val isCancelable: Boolean? = null

    @XmlElement(true)
    @XmlSerialName("passenger")
    val passengerName: String? = null

    @XmlElement(true)
    @XmlSerialName("tel")
    val passengerPhone: String? = null

    @XmlElement(true)
    @XmlSerialName("attributes")
    val options: String? = null

    @XmlElement(true)
    @XmlSerialName("paidOptions")
    val waitingOption: String? = null

    val departure: RestPickupBookingAddress? = null

    @XmlElement(true)
    @XmlSerialName("addrComment")
    val addressComment: String? = null

    @XmlElement(true)
    @XmlSerialName("bookingComment")
    val bookingComment: String? = null

    val destination: RestDestinationBookingAddress? = null

    /**
     * Bound to "replaceBy", while replacedBy further down binds "replacedBy"; the two are separate
     * elements and each is filled only from its own name.
     */
    @XmlElement(true)
    @XmlSerialName("replaceBy")
    val newId: String? = null

    val rating: RestRating? = null

    @XmlElement(true)
    @XmlSerialName("phoneClickToCall")
    val clientServicePhone: String? = null

    @XmlElement(true)
    @XmlSerialName("phoneClickToCallDrv")
    val driverPhone: String? = null

    val serviceLevel: RestServiceLevel? = null

    @XmlElement(true)
    @XmlSerialName("replacedBy")
    val replacedBy: String? = null

    val nightCab: RestNightCabBooking? = null

    val clubg7: RestClubG7? = null

    val clubgp: RestClubGp? = null

    val handledBy: RestHandledBy? = null

    /**
     * Monetary amounts stay as strings exactly as received, so no number format or currency is
     * applied here.
     */
    @XmlElement(true)
    @XmlSerialName("fareAmount")
    val fareAmount: String? = null

    @XmlElement(true)
    @XmlSerialName("tipAmount")
    val tipAmount: String? = null

    val optionAmount: RestOptionAmount? = null

    val paidOptionAmounts: RestPaidOptions? = null

    val invoice: RestInvoice? = null

    @XmlElement(true)
    @XmlSerialName("invoiceUrl")
    val invoicePdfUrl: String? = null

    val discountCode: RestDiscountCode? = null

    val payment: RestPayment? = null

    val paymentType : RestPaymentType? = null

    /**
     * Lists all properties in declaration order, and nested entities appear through their own
     * toString output.
     */
    override fun toString(): String =
        "NewRestBaseBooking(id=$id, state=$state, reference=$reference, tripId=$tripId, " +
            "commandDate=$commandDate, tripDate=$tripDate, rdvTime=$rdvTime, eta=$eta, vehicle=$vehicle, " +
            "isEditable=$isEditable, isCancelable=$isCancelable, passengerName=$passengerName, " +
            "passengerPhone=$passengerPhone, options=$options, waitingOption=$waitingOption, " +
            "departure=$departure, addressComment=$addressComment, bookingComment=$bookingComment, " +
            "destination=$destination, newId=$newId, rating=$rating, clientServicePhone=$clientServicePhone, " +
            "driverPhone=$driverPhone, serviceLevel=$serviceLevel, replacedBy=$replacedBy, " +
            "nightCab=$nightCab, clubg7=$clubg7, clubgp=$clubgp, handledBy=$handledBy, " +
            "fareAmount=$fareAmount, tipAmount=$tipAmount, optionAmount=$optionAmount, " +
            "paidOptionAmounts=$paidOptionAmounts, invoice=$invoice, invoicePdfUrl=$invoicePdfUrl, " +
            "discountCode=$discountCode, payment=$payment, paymentType=$paymentType)"
}
