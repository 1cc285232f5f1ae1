package fr.quarevan.app.data.net.entity.google.directions

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The XML form of a Directions API answer (maps/api/directions/xml): the first <route>, its
 * <leg> with the steps, total duration and distance, its overview polyline and its bounds.
 * Elements not declared here (status, summary, copyrights…) are skipped by the XML reader.
 */
@Serializable
@XmlElement(true)
@XmlSerialName("DirectionsResponse")
data class DirectionsResponse(
    val route: Route? = null,
) {
    @Serializable
    @XmlElement(true)
    @XmlSerialName("route")
    data class Route(
        val leg: Leg,
        @XmlElement(true)
        @XmlSerialName("overview_polyline")
        val overviewPolyline: Polyline,
        val bounds: Bounds? = null,
    )

    @Serializable
    @XmlElement(true)
    @XmlSerialName("leg")
    data class Leg(
        val steps: List<RStep>? = null,
        @XmlElement(true)
        @XmlSerialName("duration")
        val duration: TextValue,
        @XmlElement(true)
        @XmlSerialName("distance")
        val distance: TextValue,
    )

    /**
     * <duration> (seconds) or <distance> (metres): the number in <value>, the display text in
     * <text>.
     */
    @Serializable
    @XmlElement(true)
    data class TextValue(
        @XmlElement(true)
        @XmlSerialName("value")
        val value: String,
        @XmlElement(true)
        @XmlSerialName("text")
        val text: String? = null,
    )

    @Serializable
    @XmlElement(true)
    @XmlSerialName("polyline")
    data class Polyline(
        @XmlElement(true)
        @XmlSerialName("points")
        val points: String? = null,
    )

    @Serializable
    @XmlElement(true)
    @XmlSerialName("bounds")
    data class Bounds(
        @XmlElement(true)
        @XmlSerialName("northeast")
        val northeast: Location? = null,
        @XmlElement(true)
        @XmlSerialName("southwest")
        val southwest: Location? = null,
    )

    /**
     * A point as <lat>…</lat><lng>…</lng>.
     */
    @Serializable
    @XmlElement(true)
    data class Location(
        @XmlElement(true)
        @XmlSerialName("lat")
        val lat: String? = null,
        @XmlElement(true)
        @XmlSerialName("lng")
        val lng: String? = null,
    )
}
