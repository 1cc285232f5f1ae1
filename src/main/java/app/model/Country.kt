package app.model

import java.io.Serializable

/**
 * Serializable, so it can travel through java.io serialization, such as an Android Bundle.
 */
data class Country(
    val id: String,
    val code: String,
    val name: String,
) : Serializable
