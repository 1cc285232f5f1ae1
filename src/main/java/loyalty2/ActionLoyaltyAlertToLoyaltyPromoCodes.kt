/*
 * Builds the navigation action from the loyalty alert to the promo codes screen, carrying one
 * LoyaltyPromoCodesArgs under the key "args".
 */
package loyalty2

import android.os.Bundle
import android.os.Parcelable
import fr.quarevan.app.R
import fr.quarevan.app.ui.module.loyalty.promocodes.LoyaltyPromoCodesArgs
import androidx.navigation.NavDirections
import java.io.Serializable

/**
 * @suppress
 */
data class ActionLoyaltyAlertToLoyaltyPromoCodes(
    public val args: LoyaltyPromoCodesArgs,
) : NavDirections {
    public override val actionId: Int = R.id.action_loyaltyAlert_to_loyaltyPromoCodes

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            // The branch depends only on the args class, so every instance takes the same path; an
            // args class that is neither Parcelable nor Serializable makes each read of arguments
            // throw.
            if (Parcelable::class.java.isAssignableFrom(LoyaltyPromoCodesArgs::class.java)) {
                result.putParcelable("args", this.args as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(LoyaltyPromoCodesArgs::class.java)) {
                result.putSerializable("args", this.args as Serializable)
            } else {
                throw UnsupportedOperationException(LoyaltyPromoCodesArgs::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
