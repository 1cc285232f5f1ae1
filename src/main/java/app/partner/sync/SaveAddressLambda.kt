package app.partner.sync

import app.room.Address

/**
 * Stores one address row, replacing the row with the same id.
 */
class SaveAddressLambda(
    private val repository: AddressRepository,
    private val address: Address,
) {
    suspend fun invoke() {
        repository.database.getAddressDao().insert(address)
    }
}
