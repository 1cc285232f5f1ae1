/*
 * Dispatches on switchSelector: 0 treats the captured value as a Lazy owner and returns its
 * ViewModelStore; any other value casts it to k0_2, runs the second branch and returns Unit.
 */
package app.fragment.ktx

import androidx.compose.ui.node.e_2
import androidx.lifecycle.ViewModelStoreOwner
import x0.k0_2
import x0.y_2

internal class StoreOrRemeasureLambda constructor(
    /* captured value */ private val captured: Any,
    /* captured value */ private val switchSelector: Int,
) : () -> Any {

    override fun invoke(): Any {
        when (switchSelector) {
            0 -> {
                val owner = (captured as Lazy<*>).value as ViewModelStoreOwner
                return owner.viewModelStore
            }
            else -> {
                val nodeState: y_2 = (captured as k0_2).a()
                val node: e_2 = nodeState.a
                val childCount = (node.s() as T.d_2.a_2).a.c
                // Children changed since the last pass: force their recomposition and remeasure
                if (nodeState.n != childCount) {
                    val iterator = nodeState.f.entries.iterator()
                    while (iterator.hasNext()) {
                        // Every entry of f is flagged, not only those tied to changed children.
                        iterator.next().value.d = true
                    }

                    // V is called only while node.z.d is false; when n already equals the child
                    // count, nothing is flagged or called.
                    if (!node.z.d) {
                        e_2.V(node, false, 3)
                    }

                }
                return Unit
            }
        }
    }

}
