/*
 * Navigation directions that carry an AlriVioArgs to the detail destination: actionId names the
 * navigation action, and arguments builds a new Bundle holding the args under the "args" key each
 * time it is read.
 */
package lj

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fr.quarevan.app.R
import fr.quarevan.app.ui.module.user.addresses.detail.AlriVioArgs
import java.io.Serializable

public data class AlriVioDetailAction(public val `args`: AlriVioArgs) : NavDirections {
  override val actionId: Int
    get() = R.id.action_favoriteAddresses_to_alriVioDetail

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // Parcelable is checked first, so a type implementing both interfaces is stored as a
      // Parcelable; if it implements neither, reading arguments throws
      // UnsupportedOperationException.
      if (Parcelable::class.java.isAssignableFrom(AlriVioArgs::class.java)) {
        result.putParcelable("args", this.args as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(AlriVioArgs::class.java)) {
        result.putSerializable("args", this.args as Serializable)
      } else {
        throw UnsupportedOperationException(AlriVioArgs::class.java.getName() +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  /**
   * As a data class, equality and hashing depend on args; only toString is overridden, with a
   * fixed label.
   */
  override fun toString(): String = "ActionFavoriteAddressesToAlriVioDetail(args=$args)"
}
