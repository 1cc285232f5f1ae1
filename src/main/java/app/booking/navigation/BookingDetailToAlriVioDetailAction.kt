/*
 * Describes one navigation step from the booking detail screen: actionId names the navigation
 * action and arguments packs the AlriVioArgs under the key "args" for the destination to read
 * back.
 */
package app.booking.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fr.quarevan.app.R
import fr.quarevan.app.ui.module.user.addresses.detail.AlriVioArgs
import java.io.Serializable

data class BookingDetailToAlriVioDetailAction(
    val args: AlriVioArgs,
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_bookingDetail_to_alriVioDetail

    override val arguments: Bundle
        get() {
            val bundle = Bundle()

            // The type check runs on the declared class, so the branch taken is fixed for every
            // instance; Parcelable is tested first and wins if both interfaces apply.
            if (Parcelable::class.java.isAssignableFrom(AlriVioArgs::class.java)) {
                bundle.putParcelable("args", args as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AlriVioArgs::class.java)) {
                bundle.putSerializable("args", args as Serializable)
            } else {
                throw UnsupportedOperationException(
                    AlriVioArgs::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.",
                )
            }

            return bundle
        }

    override fun toString(): String = "ActionBookingDetailToAlriVioDetail(args=$args)"
}
