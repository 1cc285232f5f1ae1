/*
 * A semantics lambda that leaves the receiver unchanged, so the node gets no added properties.
 */
package app.booking.navigation

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class SemanticsNoOpAction() : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(it: SemanticsPropertyReceiver) {
        // Sets no semantics properties.
    }
}
