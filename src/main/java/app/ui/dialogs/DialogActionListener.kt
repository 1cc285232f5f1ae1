/*
 * Routes a callback by kind. Kind 0 dismisses a DialogHost host; any other kind sends p1, which
 * must be a Boolean, to DebugConfigurationFragment's view model as a downgrade change.
 */
package app.ui.dialogs

import androidx.fragment.app.Fragment
import app.debug.DebugConfigurationFragment
import app.debug.DebugEvent

class DialogActionListener(
    private val host: Fragment,
    private val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> (host as DialogHost).dismiss()
            else -> {
                val value = p1 as Boolean
                (host as DebugConfigurationFragment).viewModel.onEvent(DebugEvent.DowngradeChangeEvent(value))
            }
        }
    }
}
