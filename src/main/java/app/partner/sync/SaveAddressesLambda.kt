/*
 * Saves a user's addresses in three steps: address rows first, then the user-address rows, then
 * the user's linked address set is replaced with exactly these ids.
 */
package app.partner.sync

import app.model.AddressId
import app.model.AddressRecord
import app.model.UserAddress

public class SaveAddressesLambda(
    private val addresses: List<UserAddress>,
    private val repository: AddressDataSource,
    private val userId: String,
) {

    public suspend fun invoke(): Unit {
        val rooms = addresses.map {
            repository.addressMapper.toRoomEntity(AddressRecord(it.id, it.details))
        }
        // insertAll receives an ArrayList copy of the mapped Room entities.
        repository.database.getAddressDao().insertAll(ArrayList(rooms))

        val savedAddresses = addresses.map {
            repository.userAddressMapper.toEntity(it, userId)
        }
        repository.database.getUserAddressDao().insertAll(savedAddresses)
        val addressIds = addresses.map { AddressId(it.id) }
        // This still runs when the input list is empty, passing no ids for the user.
        repository.database.getUserAddressDao().replaceUserAddresses(addressIds, userId)
    }
}
