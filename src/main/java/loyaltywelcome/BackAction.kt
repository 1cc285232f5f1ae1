package loyaltywelcome

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/** Closes the screen of [fragment]. */
class BackAction(private val fragment: Fragment) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().popBackStack()
    }
}
