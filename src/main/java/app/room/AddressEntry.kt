package app.room

import androidx.room.Embedded
import androidx.room.Relation

/**
 * A user address row with the address it points at.
 */
data class AddressEntry(
    @Embedded
    val entity: UserAddressEntity,
    @Relation(parentColumn = "address_id", entityColumn = "address_id")
    val address: Address,
)
