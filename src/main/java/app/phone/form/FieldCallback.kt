/*
 * Wraps one value and, by kind, either sets it as a semantics content description or sends a
 * boolean to its debug view model as a mock-change event.
 */
package app.phone.form

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.debug.DebugConfigurationFragment
import app.debug.DebugEvent

class FieldCallback(private val value: Any, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // Kind 0 needs a String value and a SemanticsPropertyReceiver argument, and any other kind
        // needs a DebugConfigurationFragment and a Boolean, so a mismatched pair throws
        // ClassCastException.
        when(kind) {
            0 -> {
                with(p1 as SemanticsPropertyReceiver) {
                    this.contentDescription = value as String
                }
            }
            else -> {
                (value as DebugConfigurationFragment).viewModel.onEvent(DebugEvent.PoiEventMockChangedEvent(p1 as Boolean))
            }
        }
    }
}
