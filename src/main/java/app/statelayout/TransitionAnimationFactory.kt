package app.statelayout

import androidx.annotation.AnimRes
import androidx.annotation.AnimatorRes
import com.fabernovel.statefullayout.StatefulLayout
import ui.transition.AnimationTransition
import ui.transition.AnimatorTransition
import ui.transition.StateTransition
import ui.transition.TransitionProvider

/**
 * Transition provider allowing the user to provide transitions through XML description.
 * Can wrap [q5.d_2] or [q5.b_2] depending of the animation type described
 * in XML. [resourceId] must point to an `animator` or `anim` resources.
 */
internal class TransitionAnimationFactory(
    private val layout: StatefulLayout,
    @AnimRes @AnimatorRes private val resourceId: Int
) : TransitionProvider {

    /**
     * Builds a new transition on every call, chosen by the type name of resourceId.
     */
    override fun get(): StateTransition {
        val context = layout.context
        val resources = context.resources
        // For an unknown id, getResourceTypeName throws Resources.NotFoundException before any
        // type check.
        val resourceType = resources.getResourceTypeName(resourceId)

        return when (resourceType) {
            "animator" -> {
                AnimatorTransition(context, resourceId)
            }

            "anim" -> {
                AnimationTransition(context, resourceId)
            }

            else -> {
                // Any other type, such as a layout or drawable id, fails here with
                // IllegalArgumentException.
                throw IllegalArgumentException("$resourceType is not a valid resource type, use anim or animator")
            }
        }
    }
}
