/*
 * Models a country as an XML element named "country" for kotlinx.serialization with xmlutil.
 * countryCode is stored in the "cc" attribute, and value is the element's text. Equality and
 * hashing use both fields.
 */
package fr.quarevan.app.data.net.entity.country

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName
import nl.adaptivity.xmlutil.serialization.XmlValue

@Serializable
@XmlElement(true)
@XmlSerialName("country", "ZXC\u0001VBNBVCXZ", "ZXC\u0001VBNBVCXZ")
class RestCountry(
    @XmlElement(false)
    @XmlSerialName("cc", "ZXC\u0001VBNBVCXZ", "ZXC\u0001VBNBVCXZ")
    val countryCode: String,
    @XmlValue(true)
    val value: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RestCountry) return false

        if (countryCode != other.countryCode) return false
        if (value != other.value) return false

        return true
    }

    /**
     * This combines the same two fields that equals compares, so equal instances get equal hashes.
     */
    override fun hashCode(): Int {
        var result = countryCode.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return "RestCountry(countryCode=$countryCode, value=$value)"
    }
}
