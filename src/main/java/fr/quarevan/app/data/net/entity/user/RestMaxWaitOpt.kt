package fr.quarevan.app.data.net.entity.user

import Lk.Serializable
import bl.XmlSerialName

/**
 * Serialized as XML element "maxWait"; declares no fields beyond RestOpt.
 */
@Serializable
@XmlSerialName("maxWait")
class RestMaxWaitOpt : RestOpt()
