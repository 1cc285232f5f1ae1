/*
 * Loads every stored address linked to one user and maps each one to a UserAddress model, keeping
 * query order.
 */
package app.partner.sync

import app.model.UserAddress as Address

public class AddressListLambda(
    private val repository: AddressDataSource,
    private val addressId: String,
) {

    public suspend fun invoke(): List<Address> {
        // The addressId value is passed as the user id here. A user with no rows gives an empty
        // list.
        val entries = repository.database.getUserAddressDao().findByUserId(addressId)
        val list = mutableListOf<Address>()
        for (entry in entries) {
            val record = repository.addressMapper.toValidatedAddress(entry.address)
            list.add(repository.userAddressMapper.toAddress(record.details, entry.entity))
        }
        return list
    }
}
