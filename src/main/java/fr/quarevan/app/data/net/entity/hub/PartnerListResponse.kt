package fr.quarevan.app.data.net.entity.hub

import fr.quarevan.app.data.net.entity.country.RestCountry
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlChildrenName
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Reply of hub/partners: the partners (taxi operators) with their services, vehicle types,
 * booking time windows and cities.
 */
@Serializable
@XmlElement(true)
@XmlSerialName("partnersRsp")
data class PartnerListResponse(
    val partnerList: List<PartnerItem>? = null,
) {
    @Serializable
    @XmlElement(true)
    @XmlSerialName("partner")
    data class PartnerItem(
        @XmlElement(true)
        @XmlSerialName("partnerId")
        val partnerId: String? = null,
        @XmlElement(true)
        @XmlSerialName("partnerName")
        val partnerName: String? = null,
        @XmlElement(true)
        @XmlSerialName("partnerType")
        val partnerType: String? = null,
        @XmlElement(true)
        @XmlSerialName("destinationMandatory")
        val destinationMandatory: Boolean? = null,
        @XmlElement(true)
        @XmlSerialName("mainCityId")
        val mainCityId: String? = null,
        @XmlElement(true)
        @XmlSerialName("timezone")
        val timezone: String? = null,
        val country: RestCountry? = null,
        @XmlElement(true)
        @XmlSerialName("partnerServices")
        @XmlChildrenName("partnerService")
        val partnerServicesList: List<PartnerServiceItem>? = null,
        @XmlElement(true)
        @XmlSerialName("cities")
        @XmlChildrenName("city")
        val cityList: List<CityItem>? = null,
    )

    @Serializable
    @XmlElement(true)
    @XmlSerialName("partnerService")
    data class PartnerServiceItem(
        @XmlElement(true)
        @XmlSerialName("partnerServicesId")
        val partnerServicesId: String? = null,
        @XmlElement(true)
        @XmlSerialName("availableImmediateOrder")
        val availableImmediateOrder: Boolean? = null,
        @XmlElement(true)
        @XmlSerialName("availableInAdvanceOrder")
        val availableInAdvanceOrder: Boolean? = null,
        @XmlElement(true)
        @XmlSerialName("carTypes")
        @XmlChildrenName("carType")
        val carTypesList: List<CarType>? = null,
        @XmlElement(true)
        @XmlSerialName("inAdvanceOrderScheduleRestrictions")
        @XmlChildrenName("restriction")
        val inAdvanceOrderScheduleRestrictions: List<RScheduleRestriction>? = null,
        @XmlElement(true)
        @XmlSerialName("immediateOrderScheduleRestrictions")
        @XmlChildrenName("restriction")
        val immediateOrderScheduleRestrictions: List<RScheduleRestriction>? = null,
    )

    /**
     * <carType id="…" code="…"/>
     */
    @Serializable
    @XmlElement(true)
    @XmlSerialName("carType")
    data class CarType(
        @XmlElement(false)
        @XmlSerialName("id")
        val id: String,
        @XmlElement(false)
        @XmlSerialName("code")
        val code: String? = null,
    )

    @Serializable
    @XmlElement(true)
    @XmlSerialName("city")
    data class CityItem(
        @XmlElement(true)
        @XmlSerialName("cityId")
        val cityId: String? = null,
        @XmlElement(true)
        @XmlSerialName("cityName")
        val cityName: String? = null,
        @XmlElement(true)
        @XmlSerialName("lat")
        val lat: Double? = null,
        @XmlElement(true)
        @XmlSerialName("lon")
        val lon: Double? = null,
    )
}
