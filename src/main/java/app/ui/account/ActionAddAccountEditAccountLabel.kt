/*
 * Navigation directions for a single action. Each read of arguments packs the EditAccountLabelArgs
 * value into a new Bundle under the key "args", and actionId reports the action from R. Equality,
 * hash and string form depend only on args, so two instances with equal args compare equal.
 */
package app.ui.account

import android.os.Bundle
import android.os.Parcelable
import fr.quarevan.app.R
import fr.quarevan.app.ui.module.user.profile.EditAccountLabelArgs
import androidx.navigation.NavDirections
import java.io.Serializable

public class ActionAddAccountEditAccountLabel(
  public val args: EditAccountLabelArgs
) : NavDirections {
  override val arguments: Bundle get() {
    val bundle = Bundle()
    // The branch is chosen from the declared class, not the runtime value, so every read takes the
    // same branch. Parcelable is tried before Serializable.
    if (Parcelable::class.java.isAssignableFrom(EditAccountLabelArgs::class.java)) {
      bundle.putParcelable("args", this.args as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(EditAccountLabelArgs::class.java)) {
      bundle.putSerializable("args", this.args as Serializable)
    } else {
      throw UnsupportedOperationException(EditAccountLabelArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return bundle
  }

  override val actionId: Int get() = R.id.action_addAccount_EditAccountLabel

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as ActionAddAccountEditAccountLabel

    if (args != other.args) return false

    return true
  }

  override fun hashCode(): Int {
    var result = args.hashCode()
    return result
  }

  override fun toString(): String {
    return "ActionAddAccountEditAccountLabel(args=$args)"
  }
}
