/*
 * Maps an address to and from an XML "address" element through kotlinx.serialization and xmlutil.
 * Each annotated property becomes a child element named by its XmlSerialName. The pos property has
 * no annotations here, so its XML form comes from RestPos.
 */
package fr.quarevan.app.data.net.entity.user

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName
import fr.quarevan.app.data.net.entity.location.RestPos

/**
 * Element names, not property names, set the XML format, so renaming a property is harmless while
 * editing any XmlSerialName value, such as "l4", breaks compatibility.
 */
@Serializable
@XmlElement(true)
@XmlSerialName(value = "address")
data class RestAddress(
        @XmlElement(true)
        @XmlSerialName(value = "id")
        val id: String?,

        @XmlElement(true)
        @XmlSerialName(value = "nbr")
        val nbr: Int?,

        @XmlElement(true)
        @XmlSerialName(value = "disp")
        val disp: String?,

        val pos: RestPos?,

        @XmlElement(true)
        @XmlSerialName(value = "l2")
        val suppName: String?,

        @XmlElement(true)
        @XmlSerialName(value = "l3")
        val suppAddress: String?,

        @XmlElement(true)
        @XmlSerialName(value = "l4")
        val street: String?,

        @XmlElement(true)
        @XmlSerialName(value = "l5")
        val pob: String?,

        @XmlElement(true)
        @XmlSerialName(value = "l6")
        val postalCode: String?
)
