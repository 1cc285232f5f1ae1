/*
 * Converts user addresses to and from their database rows, storing the address type as a lowercase
 * string. Both when blocks must use the same strings, since toAddress fails on any other value.
 */
package app.di

import app.model.AddressDetails
import app.model.UserAddress
import app.room.UserAddressEntity

object UserAddressMapper {
  fun toEntity(userAddress: UserAddress, userId: String): UserAddressEntity {
    val type = when (userAddress.type) {
      UserAddress.UserAddressType.ACCOUNT -> "account"
      UserAddress.UserAddressType.PERSONAL -> "personal"
      UserAddress.UserAddressType.HISTORY -> "history"
    }
    // The address id fills both id and addressId. The address details are not stored in the row,
    // so they must be supplied separately to toAddress.
    return UserAddressEntity(
      id = userAddress.id,
      userId = userId,
      addressId = userAddress.id,
      type = type,
      label = userAddress.label,
      comment = userAddress.comment,
      key = userAddress.key,
      tagKey = userAddress.tagKey
    )
  }

  fun toAddress(addressDetails: AddressDetails, row: UserAddressEntity): UserAddress {
    // error throws IllegalStateException, so a row with an unrecognised type stops the read rather
    // than falling back to a default.
    val type = when (row.type) {
      "account" -> UserAddress.UserAddressType.ACCOUNT
      "personal" -> UserAddress.UserAddressType.PERSONAL
      "history" -> UserAddress.UserAddressType.HISTORY
      else -> error("Unknown user address type : ${row.type}")
    }
    return UserAddress(
      id = row.id,
      details = addressDetails,
      type = type,
      label = row.label,
      comment = row.comment,
      key = row.key,
      tagKey = row.tagKey
    )
  }
}
