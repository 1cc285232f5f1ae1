/*
 * Maps a peak XML element through kotlinx serialization, with start and end read under those
 * serial names.
 */
package fr.quarevan.app.data.net.entity.user

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlOtherAttributes
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Both start and end are non-null strings, kept as raw text with no time parsing done here.
 */
@Serializable
@XmlElement(true)
@XmlSerialName("peak")
data class RestPeak(
    @XmlOtherAttributes @XmlSerialName(("start")) val start : String,
    @XmlOtherAttributes @XmlSerialName(("end")) val end : String,
)
