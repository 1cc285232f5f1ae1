package app.model

import java.io.Serializable

/**
 * Serializable, so it can travel through java.io serialization, such as an Android Bundle.
 */
data class Country(
    val id: String,
    val code: String,
    val name: String,
) : Serializable {
    /** The name and code under the names an address detail reads them by. */
    val countryName: String get() = name
    val countryCode: String get() = code
}
