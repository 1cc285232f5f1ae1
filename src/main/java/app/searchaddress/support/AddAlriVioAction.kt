/*
 * Describes a navigation action that opens the favourite-address destination with an AlriVioArgs
 * value. The navigation library reads actionId to pick the destination and arguments to fill it.
 * Equality and hashing depend only on args.
 */
package app.searchaddress.support

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fr.quarevan.app.R
import fr.quarevan.app.ui.module.user.addresses.detail.AlriVioArgs
import java.io.Serializable

class AddAlriVioAction(val args: AlriVioArgs) : NavDirections {
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check runs on the class, not the instance. A type that implements both
            // interfaces is stored as Parcelable, because that case is checked first. A type that
            // implements neither makes every read of arguments throw.
            if (Parcelable::class.java.isAssignableFrom(AlriVioArgs::class.java)) {
                result.putParcelable("args", this.args as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AlriVioArgs::class.java)) {
                result.putSerializable("args", this.args as Serializable)
            } else {
                throw UnsupportedOperationException(
                    AlriVioArgs::class.java.getName().plus(" must implement Parcelable or Serializable or must be an Enum.")
                )
            }
            return result
        }

    override val actionId: Int
        get() {
            return R.id.action_search_address_add_favorite_address
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other == null || other.javaClass != AddAlriVioAction::class.java) {
            return false
        } else {
            return this.args == (other as AddAlriVioAction).args
        }
    }

    override fun hashCode(): Int {
        return this.args.hashCode()
    }

    override fun toString(): String {
        return "ActionSearchAddressAddAlriVio(args=" + this.args + ")"
    }
}
