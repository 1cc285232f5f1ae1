package fr.quarevan.app.data.net.entity.booking

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

// All serialized properties are declared in RestBookingAddress.
@Serializable
@XmlSerialName(value = "destination", namespace = "ZXC\u0001VBNBVCXZ", prefix = "ZXC\u0001VBNBVCXZ")
class RestDestinationBookingAddress : RestBookingAddress()
