/*
 * Maps an XML vList element into option descriptions and vehicles for kotlinx.serialization with
 * xmlutil.
 */
package fr.quarevan.app.data.net.entity.user

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Option descriptions are read from child elements named optionList.
 */
@Serializable
@XmlElement(true)
@XmlSerialName("vList")
data class RestVehicleList(
    @XmlElement(true)
    @XmlSerialName("optionList") val optDescList: List<RestOptDesc>,
    val vehicleList: List<RestVehicle>
)
