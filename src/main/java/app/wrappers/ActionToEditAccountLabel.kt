/*
 * Describes the navigation from the account list to the label editor, carrying
 * EditAccountLabelArgs in a Bundle under the key "args".
 */
package app.wrappers

import android.os.Bundle
import android.os.Parcelable
import fr.quarevan.app.R
import fr.quarevan.app.ui.module.user.profile.EditAccountLabelArgs
import androidx.navigation.NavDirections
import java.io.Serializable

data class ActionToEditAccountLabel(
    val args: EditAccountLabelArgs
) : NavDirections {
    override val actionId: Int get() = R.id.action_accountListToEditAccountLabel
    override fun toString(): String = "ActionAccountListToEditAccountLabel(args=$args)"
    override val arguments: Bundle get() {
        val result = Bundle()
        // This type check picks how the args are stored: as a Parcelable if the class implements
        // it, otherwise as a Serializable. A class implementing neither makes reading arguments
        // throw.
        if (Parcelable::class.java.isAssignableFrom(EditAccountLabelArgs::class.java)) {
            result.putParcelable("args", this.args as Parcelable)
        }else if (Serializable::class.java.isAssignableFrom(EditAccountLabelArgs::class.java)) {
            result.putSerializable("args", this.args as Serializable)
        }else {
            throw UnsupportedOperationException(EditAccountLabelArgs::class.java.name+" must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

}
