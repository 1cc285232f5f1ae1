/*
 * Carries one FavoriteKey as a Parcelable result, written as a Serializable, so FavoriteKey must
 * be Serializable.
 */
package poi

import android.os.Parcel
import android.os.Parcelable
import app.model.FavoriteKey

data class PanelPoiResult(
    val address: FavoriteKey
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(address)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PanelPoiResult> {
        override fun createFromParcel(parcel: Parcel): PanelPoiResult {
            // Reads back the single value that writeToParcel wrote; the cast fails if the parcel
            // holds another type.
            return PanelPoiResult(parcel.readSerializable() as FavoriteKey)
        }

        override fun newArray(size: Int): Array<PanelPoiResult?> {
            return arrayOfNulls(size)
        }
    }
}
