/*
 * Describes navigation from booking edition to the sheet for choosing an order waiting option,
 * with SelectOrderWaitingOptionArgs stored under "args". The arguments getter builds a new bundle
 * on each call. Equality and hashing look only at args, so two instances with equal args are
 * treated as the same destination request.
 */
package booking.edit.callbacks

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fr.quarevan.app.R
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.waitingoption.select.SelectOrderWaitingOptionArgs
import java.io.Serializable

class SelectOrderWaitingOptionAction(
    val args: SelectOrderWaitingOptionArgs,
) : NavDirections {
    override val actionId = R.id.actionBookingEditionSelectOrderWaitingOption
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check is made on the class, so one branch applies to every instance of this args
            // type. Parcelable takes precedence over Serializable.
            if (Parcelable::class.java.isAssignableFrom(SelectOrderWaitingOptionArgs::class.java)) {
                result.putParcelable("args", this.args as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SelectOrderWaitingOptionArgs::class.java)) {
                result.putSerializable("args", this.args as Serializable)
            } else {
                // Only an args type that implements neither interface gets here, and the error
                // appears at the moment the arguments are read.
                throw UnsupportedOperationException(
                    SelectOrderWaitingOptionArgs::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.",
                )
            }
            return result
        }

    override fun toString(): String {
        return "ActionBookingEditionSelectOrderWaitingOption(args=$args)"
    }

    override fun hashCode(): Int {
        return args.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectOrderWaitingOptionAction) return false
        if (this.args != other.args) return false
        return true
    }
}
