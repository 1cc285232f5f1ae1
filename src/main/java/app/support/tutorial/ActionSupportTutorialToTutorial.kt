/*
 * A navigation action that carries TutorialArgs in a new Bundle under "args". The bundle is
 * rebuilt on every read of arguments.
 */
package app.support.tutorial

import android.os.Bundle
import android.os.Parcelable
import fr.quarevan.app.R
import fr.quarevan.app.ui.module.tutorial.TutorialArgs
import androidx.navigation.NavDirections
import java.io.Serializable

data class ActionSupportTutorialToTutorial(val args: TutorialArgs) : NavDirections {
    override val actionId: Int get() {
        return R.id.action_supportTutorial_to_tutorial
    }

    override val arguments: Bundle get() {
        val bundle = Bundle()
        // The check is on the declared class, not the instance. Parcelable wins when both
        // interfaces apply.
        if (Parcelable::class.java.isAssignableFrom(TutorialArgs::class.java)) {
            bundle.putParcelable("args", args as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TutorialArgs::class.java)) {
            // Only reached when TutorialArgs is Serializable but not Parcelable.
            bundle.putSerializable("args", args as Serializable)
        } else {
            throw UnsupportedOperationException(TutorialArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return bundle
    }
}
