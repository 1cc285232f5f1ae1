/*
 * Maps the user address and string value to an entity, then inserts it through the address DAO.
 */
package app.partner.sync

import app.model.UserAddress

class PreferenceWriter(
    private val repository: AddressDataSource,
    private val key: UserAddress,
    private val value: String,
) {

    suspend fun write() {
        val entity = repository.userAddressMapper.toEntity(key, value)
        repository.database.getUserAddressDao().insert(entity)
    }
}
