/*
 * Models a user address as XML from the network, decoded with kotlinx.serialization through
 * xmlutil. Each scalar property is read from a child element whose tag is given by its
 * XmlSerialName, while pos, country and addressTag come from nested elements.
 */
package fr.quarevan.app.data.net.entity.address

import fr.quarevan.app.data.net.entity.country.RestCountry
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The pos element and the non-null string fields must decode to values, while suffix, country,
 * comment, phone, idf, key, label and tag are typed nullable.
 */
@Serializable
@XmlSerialName("address")
data class RestUserAddress(
    @XmlElement @XmlSerialName("id")
    val id: String,

    @XmlElement @XmlSerialName("disp")
    val disp: String,

    val pos: Pos,

    @XmlElement @XmlSerialName("type")
    val type: String,

    @XmlElement @XmlSerialName("strNum")
    val strNum: String,

    @XmlElement @XmlSerialName("strSuffix")
    val strSuffix: String?,

    @XmlElement @XmlSerialName("strName")
    val strName: String,

    @XmlElement @XmlSerialName("city")
    val city: String,

    @XmlElement @XmlSerialName("zipCode")
    val zipCode: String,

    val country: RestCountry?,

    @XmlElement @XmlSerialName("comment")
    val comment: String?,

    @XmlElement @XmlSerialName("addrPhone")
    val addrPhone: String?,

    @XmlElement @XmlSerialName("idf")
    val idf: String?,

    @XmlElement @XmlSerialName("key")
    val key: String?,

    @XmlElement @XmlSerialName("label")
    val label: String?,

    val addressTag: AddressTag?,
) {
    /**
     * Kotlin names latitude and longitude map to the shorter lat and lon tags, and each is parsed
     * as a Double.
     */
    @Serializable
    @XmlElement
    @XmlSerialName("pos")
    data class Pos(
        @XmlElement @XmlSerialName("lat")
        val latitude: Double,

        @XmlElement @XmlSerialName("lon")
        val longitude: Double,
    )

    /**
     * Wraps one tagKey element, so an address carries at most a single tag.
     */
    @Serializable
    @XmlElement
    @XmlSerialName("addressTag")
    data class AddressTag(
        @XmlElement @XmlSerialName("tagKey")
        val tagKey: String,
    )
}
