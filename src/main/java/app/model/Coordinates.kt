package app.model

import java.io.Serializable

/**
 * A point on the earth in decimal degrees (WGS 84). Serializable because the addresses and
 * destinations that hold it travel in bundles.
 */
data class Coordinates(
    val latitude: Double,
    val longitude: Double,
) : Serializable
