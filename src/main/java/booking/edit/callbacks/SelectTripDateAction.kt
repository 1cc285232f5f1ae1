/*
 * Describes navigation from booking edition to the trip date selection sheet, passing
 * SelectTripDateArgs under the "args" key. The getter creates a new bundle on each access.
 * toString, equals and hashCode depend on args alone, so equal args make equal actions.
 */
package booking.edit.callbacks

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fr.quarevan.app.R
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.selectdate.SelectTripDateArgs
import java.io.Serializable

class SelectTripDateAction(
    val args: SelectTripDateArgs,
) : NavDirections {
    override val actionId = R.id.actionBookingEditionToSearchTripDate
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The branch follows the declared args class rather than the instance. Parcelable is
            // chosen before Serializable.
            if (Parcelable::class.java.isAssignableFrom(SelectTripDateArgs::class.java)) {
                result.putParcelable("args", this.args as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SelectTripDateArgs::class.java)) {
                result.putSerializable("args", this.args as Serializable)
            } else {
                // Reached only when SelectTripDateArgs implements neither interface, and raised
                // when arguments is first read.
                throw UnsupportedOperationException(
                    SelectTripDateArgs::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.",
                )
            }
            return result
        }

    override fun toString(): String {
        return "ActionBookingEditionToSearchTripDate(args=$args)"
    }

    override fun hashCode(): Int {
        return args.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectTripDateAction) return false
        if (this.args != other.args) return false
        return true
    }
}
