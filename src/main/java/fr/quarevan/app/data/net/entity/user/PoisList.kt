package fr.quarevan.app.data.net.entity.user

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlOtherAttributes
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Root element poisList; its poi children decode in document order into pois, so the list order
 * follows the XML.
 */
@Serializable
@XmlSerialName("poisList")
data class PoisList(
    val pois: List<Poi>,
) {
    @Serializable
    @XmlElement(value = true)
    @XmlSerialName("poi")
    data class Poi(
        @XmlOtherAttributes
        @XmlSerialName("poiType")
        val poiType: String,
        @XmlElement(value = true)
        @XmlSerialName("id")
        val id: String,
        @XmlElement(value = true)
        @XmlSerialName("lbl")
        val label: String,
        @XmlElement(value = true)
        @XmlSerialName("lat")
        val latitude: Double,
        @XmlElement(value = true)
        @XmlSerialName("lon")
        val longitude: Double,
        val mps: MPs?,
    ) {
        /**
         * Wrapper element mPs whose mP children fill mps; the Poi property holding it is nullable.
         */
        @Serializable
        @XmlElement(value = true)
        @XmlSerialName("mPs")
        data class MPs(
            val mps: List<MP>,
        ) {
            /**
             * One mP entry: aLbl and pmr map to nullable properties, while id, rdv, both
             * complementNeeded fields and partnerServiceId are non-null Strings kept as their
             * text.
             */
            @Serializable
            @XmlElement(value = true)
            @XmlSerialName("mP")
            data class MP(
                @XmlElement(value = true)
                @XmlSerialName("id")
                val id: String,
                @XmlElement(value = true)
                @XmlSerialName("rdv")
                val rdv: String,
                @XmlElement(value = true)
                @XmlSerialName("aLbl")
                val label: String?,
                @XmlElement(value = true)
                @XmlSerialName("complementNeededImm")
                val complementNeededImm: String,
                @XmlElement(value = true)
                @XmlSerialName("complementNeededAdv")
                val complementNeededAdv: String,
                @XmlElement(value = true)
                @XmlSerialName("partnerServiceId")
                val partnerServiceId: String,
                @XmlSerialName("pmr")
                @XmlElement(value = true)
                val pmr: String?,
            )
        }
    }
}
