/*
 * Navigation directions from booking detail to the walking guide: equality and hashing come from
 * the single args property of the data class, while arguments places those WalkingGuideArgs in a
 * Bundle under "args".
 */
package app.booking.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fr.quarevan.app.R
import fr.quarevan.app.ui.module.walkingguide.WalkingGuideArgs
import java.io.Serializable

data class BookingDetailToWalkingGuideAction(
    val args: WalkingGuideArgs,
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_bookingDetail_to_walkingGuide

    override val arguments: Bundle
        get() {
            val bundle = Bundle()

            // Parcelable is preferred over Serializable when WalkingGuideArgs implements both; the
            // cast cannot fail since the branch is chosen by that same class check.
            if (Parcelable::class.java.isAssignableFrom(WalkingGuideArgs::class.java)) {
                bundle.putParcelable("args", args as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(WalkingGuideArgs::class.java)) {
                bundle.putSerializable("args", args as Serializable)
            } else {
                throw UnsupportedOperationException(
                    WalkingGuideArgs::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.",
                )
            }

            return bundle
        }

    override fun toString(): String = "ActionBookingDetailToWalkingGuide(args=$args)"
}
