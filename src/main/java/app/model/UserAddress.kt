package app.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An address saved on the user's account (one row of the user_address table).
 *
 * [key] is the backend key used to update or delete it; [tagKey] is the server tag, "home" or
 * "office" for the home and work addresses.
 */
@Parcelize
data class UserAddress(
    val id: String,
    val details: AddressDetails,
    val type: UserAddressType,
    val key: String,
    val label: String?,
    val comment: String?,
    val tagKey: String?,
) : Parcelable {

    fun isHome(): Boolean = tagKey == HOME_TAG

    fun isWork(): Boolean = tagKey == WORK_TAG

    fun isAccount(): Boolean = type == UserAddressType.ACCOUNT

    /** Where the address comes from: the account itself, the user's own saved places, or the ride history. */
    enum class UserAddressType {
        ACCOUNT,
        PERSONAL,
        HISTORY,
    }

    private companion object {
        const val HOME_TAG = "home"
        const val WORK_TAG = "office"
    }
}
