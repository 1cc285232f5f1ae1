package callbacks

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/** A screen's callback with no argument; [kind] picks it: 2 leaves the screen (back). */
class FragmentAction(private val fragment: Fragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> fragment.findNavController().popBackStack()
        }
    }
}
