/*
 * Loads one stored user address by addressId and turns it into a UserAddress model.
 */
package app.partner.sync

import app.model.UserAddress as Address

public class AddressByIdLambda(
    private val repository: AddressDataSource,
    private val addressId: String,
) {

    public suspend fun invoke(): Address? {
        // When no row has this id, the result is null and no mapping is done.
        val entry = repository.database.getUserAddressDao().findById(addressId) ?: return null
        val record = repository.addressMapper.toValidatedAddress(entry.address)
        return repository.userAddressMapper.toAddress(record.details, entry.entity)
    }
}
