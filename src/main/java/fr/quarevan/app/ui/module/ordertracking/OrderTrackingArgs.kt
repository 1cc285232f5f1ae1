/*
 * Carries one booking id through a Parcel as a single string, and reads it back through CREATOR in
 * the same order.
 */
package fr.quarevan.app.ui.module.ordertracking

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class OrderTrackingArgs(val bookingId: String) :
    Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, i: Int) {
        dest.writeString(bookingId)
    }
    class ArgsCreator : Parcelable.Creator<OrderTrackingArgs> {
        /**
         * readString() returns null if a null string was written, and the !! then throws.
         */
        override fun createFromParcel(parcel: Parcel) = OrderTrackingArgs(parcel.readString()!!)
        override fun newArray(i: Int) = arrayOfNulls<OrderTrackingArgs?>(i)
    }
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<OrderTrackingArgs> = ArgsCreator()
    }
}
