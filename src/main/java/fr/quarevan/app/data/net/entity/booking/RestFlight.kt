package fr.quarevan.app.data.net.entity.booking

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

// All serialized properties are declared in RestTransport.
@Serializable
@XmlSerialName(value = "flight", namespace = "ZXC\u0001VBNBVCXZ", prefix = "ZXC\u0001VBNBVCXZ")
class RestFlight : RestTransport()
