package backpress

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Gives [fragment] a say on back presses while it is resumed: [onBack] runs, and the press goes
 * on to the screens below (the callback lets it through once handled).
 */
class BackPressHandler(
    private val fragment: Fragment,
    private val onBack: () -> Unit,
) : FragmentManager.FragmentLifecycleCallbacks() {

    private val callback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            onBack()
            isEnabled = false
            fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            isEnabled = fragment.isResumed
        }
    }

    override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: android.os.Bundle?) {
        if (f === fragment) fragment.requireActivity().onBackPressedDispatcher.addCallback(fragment, callback)
    }

    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        if (f === fragment) callback.isEnabled = true
    }

    override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
        if (f === fragment) callback.isEnabled = false
    }
}
