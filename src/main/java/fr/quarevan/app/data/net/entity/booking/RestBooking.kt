package fr.quarevan.app.data.net.entity.booking

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

// All serialized fields and their XML mappings are declared in RestBaseBooking.
@Serializable
@XmlSerialName("booking")
class RestBooking : RestBaseBooking()
