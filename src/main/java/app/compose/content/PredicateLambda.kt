/*
 * Runs one of three small functions chosen by id. Id 1 returns ctx as a list once state is checked
 * to be a Cart. Id 0 sets a content description from ctx. Any other id reports whether two
 * HomeEntry kinds share the same runtime class.
 */
package app.compose.content

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.home.HomeEntry
import app.model.Cart

class PredicateLambda(private val ctx: Any, private val id: Int) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? {
        when (id) {
            1 -> {
                // The cast only checks the type, so a non-Cart state throws before the list is
                // returned.
                state as Cart
                return ctx as List<*>
            }
            0 -> {
                (state as SemanticsPropertyReceiver).contentDescription = ctx as String
                return Unit
            }
            else -> return (state as HomeEntry).kind.javaClass == (ctx as HomeEntry).kind.javaClass
        }
    }
}
