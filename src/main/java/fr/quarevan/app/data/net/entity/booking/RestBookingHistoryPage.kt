/*
 * Holds one page of course booking history for kotlinx serialization with xmlutil: the page's
 * entry counts, token and current page number travel with that page's list of RestCourse bookings.
 */
package fr.quarevan.app.data.net.entity.booking

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlOtherAttributes
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The serializer matches the serial name courseHistoryRsp, not the Kotlin class name.
 */
@SerialName("courseHistoryRsp")
@Serializable
data class RestBookingHistoryPage(
    @XmlOtherAttributes
    @XmlSerialName(value = "entries")
    val nbEntries: Int?,
    @XmlOtherAttributes
    @XmlSerialName(value = "entriesTot")
    val nbEntriesTot: Int?,
    @XmlOtherAttributes
    @XmlSerialName(value = "token")
    val token: String?,
    @XmlOtherAttributes
    @XmlSerialName(value = "current_page")
    val currentPage: Int?,
    val bookings: List<RestCourse>?
)
