package app.address

import app.room.Address

/**
 * Storage of the address rows that saved user addresses point at.
 */
interface AddressDao {
    /** Replaces a stored row with the same id. */
    suspend fun insert(address: Address)

    /** Inserts the whole list in one transaction, replacing rows with the same id. */
    suspend fun insertAll(list: ArrayList<Address>)

    /** Null when no row has this id. */
    suspend fun getById(addressId: String): Address?
}
