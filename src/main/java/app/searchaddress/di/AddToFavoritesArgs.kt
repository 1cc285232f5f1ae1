/*
 * Carries an address type and a style resource through a Parcel by hand: writeToParcel stores the
 * enum by its name and then the int, and CREATOR must read them back in exactly that order.
 */
package app.searchaddress.di

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StyleRes
import app.model.AddressType

data class AddToFavoritesArgs(
    val addressType: AddressType,
    @StyleRes val themeRes: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AddToFavoritesArgs> {

            override fun createFromParcel(parcel: Parcel): AddToFavoritesArgs {
                // Throws if the stored string is null or names no AddressType constant.
                val addressType = AddressType.valueOf(parcel.readString()!!)
                val themeRes = parcel.readInt()
                return AddToFavoritesArgs(addressType, themeRes)
            }

            override fun newArray(size: Int): Array<AddToFavoritesArgs?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(addressType.name)
        dest.writeInt(themeRes)
    }

}
