/*
 * Navigation directions for a fixed action id. Each read of arguments builds a new Bundle that
 * holds args under the key "args". It is stored with putParcelable when AlriVioArgs implements
 * Parcelable, with putSerializable when it implements Serializable, and otherwise it throws
 * UnsupportedOperationException.
 */
package app.ui.rating

import android.os.Bundle
import android.os.Parcelable
import fr.quarevan.app.R
import fr.quarevan.app.ui.module.user.addresses.detail.AlriVioArgs
import java.io.Serializable

data class ActionBookingRatableToAlriVioDetail(val args: AlriVioArgs) :
    androidx.navigation.NavDirections {
    override val actionId: Int get() = R.id.action_bookingRatable_to_alriVioDetail

    /**
     * A computed getter, so every access builds a fresh Bundle.
     */
    override val arguments: Bundle get() =
        Bundle().apply {
            val parcelableCreator = AlriVioArgs::class.java
            // Parcelable is tested first, so a class implementing both interfaces is stored with
            // putParcelable.
            if (Parcelable::class.java.isAssignableFrom(parcelableCreator)) {
                @Suppress("UNCHECKED_CAST")
                putParcelable("args", this@ActionBookingRatableToAlriVioDetail.args as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(parcelableCreator)) {
                @Suppress("UNCHECKED_CAST")
                putSerializable("args", this@ActionBookingRatableToAlriVioDetail.args as Serializable)
            } else {
                // Reached only when AlriVioArgs is neither Parcelable nor Serializable;
                // the bundle key is always "args".
                throw UnsupportedOperationException(AlriVioArgs::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
}
