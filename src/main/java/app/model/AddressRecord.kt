package app.model

import java.io.Serializable

/**
 * An address as the address table keeps it: its id and its details.
 */
data class AddressRecord(
    val id: String,
    val details: AddressDetails,
) : Serializable
