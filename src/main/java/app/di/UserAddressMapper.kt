package app.di

import app.model.AddressDetails
import app.model.UserAddress
import app.room.UserAddressEntity

object UserAddressMapper {
  /**
   * The entity's id and addressId both come from userAddress.id. The type strings must match the
   * ones toAddress reads back.
   */
  fun toEntity(userAddress: UserAddress, userId: String): UserAddressEntity {
    val type = when (userAddress.type) {
      UserAddress.Type.ACCOUNT -> "account"
      UserAddress.Type.PERSONAL -> "personal"
      UserAddress.Type.HISTORY -> "history"
    }
    return UserAddressEntity(
      id = userAddress.id,
      userId = userId,
      addressId = userAddress.id,
      type = type,
      label = userAddress.label,
      comment = userAddress.comment,
      contact = userAddress.contact,
      note = userAddress.note
    )
  }

  /**
   * The address details come from the caller, not from the row.
   */
  fun toAddress(addressDetails: AddressDetails, row: UserAddressEntity): UserAddress {
    // Any stored type besides these three throws IllegalStateException.
    val type = when (row.type) {
      "account" -> UserAddress.Type.ACCOUNT
      "personal" -> UserAddress.Type.PERSONAL
      "history" -> UserAddress.Type.HISTORY
      else -> error("Unknown user address type : ${row.type}")
    }
    return UserAddress(
      id = row.id,
      address = addressDetails,
      type = type,
      label = row.label,
      comment = row.comment,
      contact = row.contact,
      note = row.note
    )
  }
}
