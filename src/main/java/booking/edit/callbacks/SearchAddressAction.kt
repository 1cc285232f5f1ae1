/*
 * Describes navigation from booking edition to the address search screen, with
 * SearchAddressNavArgs stored under the "args" key. Each read of arguments builds a fresh bundle.
 * toString, hashCode and equals use only args, so actions with equal args compare equal.
 */
package booking.edit.callbacks

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fr.quarevan.app.R
import fr.quarevan.app.ui.module.searchaddress.SearchAddressNavArgs
import java.io.Serializable

class SearchAddressAction(
    val args: SearchAddressNavArgs,
) : NavDirections {
    override val actionId = R.id.actionBookingEditionToSearchAddress
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Which put is used depends on the declared args class, not on the instance.
            // Parcelable is tried first.
            if (Parcelable::class.java.isAssignableFrom(SearchAddressNavArgs::class.java)) {
                result.putParcelable("args", this.args as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SearchAddressNavArgs::class.java)) {
                result.putSerializable("args", this.args as Serializable)
            } else {
                // Thrown only if SearchAddressNavArgs implements neither Parcelable nor
                // Serializable. Navigation then fails when arguments is read, not when the action
                // is built.
                throw UnsupportedOperationException(
                    SearchAddressNavArgs::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.",
                )
            }
            return result
        }

    override fun toString(): String {
        return "ActionBookingEditionToSearchAddress(args=$args)"
    }

    override fun hashCode(): Int {
        return args.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchAddressAction) return false
        if (this.args != other.args) return false
        return true
    }
}
