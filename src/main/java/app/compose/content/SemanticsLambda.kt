/*
 * Picks by id: id 0 writes Unit under SemanticsProperties.m on the receiver and returns Unit, and
 * any other id returns the body of a LogoutResponse state.
 */
package app.compose.content

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.logout.LogoutResult

class SemanticsLambda(private val id: Int) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? {
        when (id) {
            0 -> {
                (state as SemanticsPropertyReceiver)[SemanticsProperties.m] = Unit
                return Unit
            }
            else -> return (state as LogoutResult.LogoutResponse).body
        }
    }
}
