package fr.quarevan.app.data.net.entity.booking

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

// All serialized fields are declared in RestBookingAddress
@Serializable
@XmlSerialName("address")
class RestPickupBookingAddress : RestBookingAddress()
