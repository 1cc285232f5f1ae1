/*
 * Wraps a promo-codes argument as a NavDirections so the navigation component can route from the
 * loyalty home. actionId gives a fixed action identifier, and each read of arguments builds a
 * fresh Bundle that stores the argument under the key "args".
 */
package app.loyalty.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fr.quarevan.app.ui.module.loyalty.promocodes.LoyaltyPromoCodesArgs
import java.io.Serializable

/**
 * Navigation action from the loyalty home to the loyalty promo codes screen.
 *
 * @param args Argument for the promo codes screen
 */
data class ActionLoyaltyHomeToLoyaltyPromoCode(
    val args: LoyaltyPromoCodesArgs,
) : NavDirections {
    override val actionId: Int
        get() = 2131361913

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            when {
                // The test is on the declared class, not on the instance, so every call takes the
                // same branch. Parcelable is checked before Serializable, so a type that
                // implements both is stored as Parcelable.
                Parcelable::class.java.isAssignableFrom(LoyaltyPromoCodesArgs::class.java) -> {
                    result.putParcelable("args", args as Parcelable)
                }

                Serializable::class.java.isAssignableFrom(LoyaltyPromoCodesArgs::class.java) -> {
                    result.putSerializable("args", args as Serializable)
                }

                else -> {
                    // Reached only if the argument class implements neither interface, and it
                    // fails when arguments is read, not at construction.
                    throw UnsupportedOperationException(
                        LoyaltyPromoCodesArgs::class.java.name +
                            " must implement Parcelable or Serializable or must" +
                            " be an Enum."
                    )
                }
            }
            return result
        }
}
