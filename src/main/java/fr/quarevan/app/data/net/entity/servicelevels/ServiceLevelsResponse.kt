package fr.quarevan.app.data.net.entity.servicelevels

import fr.quarevan.app.data.net.entity.user.RestOptDesc
import fr.quarevan.app.data.net.entity.user.RestVehicle
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Reply of serviceLevels: the paid options on offer (<optionList> of <optDesc>) and the service
 * levels with their vehicles and booking availabilities.
 */
@Serializable
@XmlElement(true)
@XmlSerialName("serviceLevelsRsp")
data class ServiceLevelsResponse(
    val optionList: OptionList? = null,
    val serviceLevels: ServiceLevels? = null,
) {
    @Serializable
    @XmlElement(true)
    @XmlSerialName("optionList")
    data class OptionList(
        val optDescList: List<RestOptDesc>? = null,
    )

    @Serializable
    @XmlElement(true)
    @XmlSerialName("serviceLevels")
    data class ServiceLevels(
        val serviceLevelList: List<ServiceLevelItem>? = null,
    )

    /**
     * <serviceLevel id="G7GREEN"> with its label, message id, default offer, radar zoom level,
     * availabilities and vehicles.
     */
    @Serializable
    @XmlElement(true)
    @XmlSerialName("serviceLevel")
    data class ServiceLevelItem(
        @XmlElement(false)
        @XmlSerialName("id")
        val id: String,
        @XmlElement(true)
        @XmlSerialName("msgId")
        val msgId: String? = null,
        @XmlElement(true)
        @XmlSerialName("lbl")
        val lbl: String? = null,
        @XmlElement(true)
        @XmlSerialName("defaultOffer")
        val defaultOffer: String? = null,
        @XmlElement(true)
        @XmlSerialName("radarZoomLevel")
        val radarZoomLevel: String,
        val availabilities: RestAvailabilities? = null,
        val vehicles: Vehicles? = null,
    )

    @Serializable
    @XmlElement(true)
    @XmlSerialName("vehicles")
    data class Vehicles(
        val vehicleList: List<RestVehicle>,
    )
}
