/*
 * Describes navigation from booking edition to the payment choice sheet, carrying
 * PaymentChoiceArgs under the "args" key. The bundle is built anew on each read of arguments.
 * Equality and hash code depend on args alone, so two actions with equal args are interchangeable.
 */
package booking.edit.callbacks

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fr.quarevan.app.R
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.paymentchoice.PaymentChoiceArgs
import java.io.Serializable

class PaymentChoiceAction(
    val args: PaymentChoiceArgs,
) : NavDirections {
    override val actionId = R.id.actionBookingEditionToPaymentChoice
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The test is on the declared class, not on the runtime object, so the branch is fixed
            // by the type. Parcelable wins when both interfaces apply.
            if (Parcelable::class.java.isAssignableFrom(PaymentChoiceArgs::class.java)) {
                result.putParcelable("args", this.args as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PaymentChoiceArgs::class.java)) {
                result.putSerializable("args", this.args as Serializable)
            } else {
                // Reached only when the args type implements neither interface. Enums count as
                // Serializable, so they take the branch above.
                throw UnsupportedOperationException(
                    PaymentChoiceArgs::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.",
                )
            }
            return result
        }

    override fun toString(): String {
        return "ActionBookingEditionToPaymentChoice(args=$args)"
    }

    /**
     * Kept consistent with equals, which compares only args.
     */
    override fun hashCode(): Int {
        return args.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentChoiceAction) return false
        if (this.args != other.args) return false
        return true
    }
}
