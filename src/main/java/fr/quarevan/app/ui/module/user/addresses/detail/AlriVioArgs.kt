/*
 * Holds the arguments that open the address detail screen and carries them across an Android
 * Parcel so they survive navigation and process recreation. writeToParcel and
 * ArgsCreator.createFromParcel work as a pair: each field is written and read at the same position
 * in the same sequence, so adding, removing or reordering a field means changing both sides
 * together. Enum fields travel as their constant names, and the three nested types travel through
 * Java serialization.
 */
package fr.quarevan.app.ui.module.user.addresses.detail

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import fr.quarevan.app.ui.module.common.navigation.NavigationStackMode
import app.model.AddressDetails
import app.model.AddressId
import app.model.AddressType
import app.model.Booking

@Keep
data class AlriVioArgs(
    val id: AddressId?,
    val bookingAddress: Booking.BookingReference? = null,
    val userAddressType: AddressType,
    val proposedAddress: AddressDetails? = null,
    val isNewAddress: Boolean,
    val sharedElementTransitionName: String? = null,
    val navigationStackMode: NavigationStackMode,
    val launchContext: LaunchContext,
) : Parcelable {
    /**
     * The write sequence here is the exact sequence createFromParcel reads back; any mismatch
     * shifts every later read onto the wrong value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(id)
        parcel.writeSerializable(bookingAddress)
        // Sent by name, so renaming an AddressType constant makes valueOf throw when an older
        // parcel is restored.
        parcel.writeString(userAddressType.name)
        parcel.writeSerializable(proposedAddress)
        // Parcel has no boolean slot, so the flag is packed as 1 or 0 and read back as "not zero".
        parcel.writeInt(if (isNewAddress) 1 else 0)
        parcel.writeString(sharedElementTransitionName)
        navigationStackMode.writeToParcel(parcel, flags)
        parcel.writeString(launchContext.name)
    }

    override fun toString(): String {
        return "AlriVioArgs(" +
            "id=$id" +
            ", bookingAddress=$bookingAddress" +
            ", userAddressType=$userAddressType" +
            ", proposedAddress=$proposedAddress" +
            ", isNewAddress=$isNewAddress" +
            ", sharedElementTransitionName=$sharedElementTransitionName" +
            ", navigationStackMode=$navigationStackMode" +
            ", launchContext=$launchContext" +
            ")"
    }

    /**
     * Zero tells the platform the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    @Keep
    enum class LaunchContext {
        BOOKING_DETAIL,
        FAVORITE_ADDRESSES,
        ORDER_LAUNCHER,
    }

    class ArgsCreator : Parcelable.Creator<AlriVioArgs> {
        /**
         * A null string where an enum name is expected fails the !! with a NullPointerException,
         * and an unknown name makes valueOf throw IllegalArgumentException.
         */
        override fun createFromParcel(source: Parcel) = AlriVioArgs(
            id = source.readSerializable() as AddressId?,
            bookingAddress = source.readSerializable() as Booking.BookingReference?,
            userAddressType = AddressType.valueOf(source.readString()!!),
            proposedAddress = source.readSerializable() as AddressDetails?,
            isNewAddress = source.readInt() != 0,
            sharedElementTransitionName = source.readString(),
            navigationStackMode = NavigationStackMode.valueOf(source.readString()!!),
            launchContext = LaunchContext.valueOf(source.readString()!!),
        )

        override fun newArray(size: Int) = arrayOfNulls<AlriVioArgs>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AlriVioArgs> = ArgsCreator()
    }
}
