package fr.quarevan.app.data.net.entity.booking

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Represents a course from the REST API
 */
@Serializable
@XmlSerialName("course")
class RestCourse : RestBaseBooking()
