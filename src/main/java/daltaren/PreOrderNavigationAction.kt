/*
 * Navigation directions from the order recap to the pre-order screen, carrying the optional args
 * in a Bundle under the key "args".
 */
package daltaren

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fr.quarevan.app.R
import fr.quarevan.app.ui.module.home.overlays.preorder.DradaDexArgs
import java.io.Serializable

data class PreOrderNavigationAction(
    val args: DradaDexArgs?,
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_order_recap_to_preorder

    /**
     * Builds a new Bundle on every read, checking the args type for Parcelable first and then for
     * Serializable.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check is made on the class, not the value, so a null args is still stored as a
            // null entry.
            if (Parcelable::class.java.isAssignableFrom(DradaDexArgs::class.java)) {
                result.putParcelable("args", this.args as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(DradaDexArgs::class.java)) {
                result.putSerializable("args", this.args as Serializable?)
            } else {
                // Reached only when the args class implements neither interface, and then every
                // read throws.
                throw UnsupportedOperationException(
                    DradaDexArgs::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.",
                )
            }
            return result
        }

    override fun toString(): String {
        return "ActionDalriTroToPreorder(args=$args)"
    }
}
