/*
 * Exposes the top-most ancestor fragment found by RootFragmentFinder as a view-model store owner.
 */
package app.fragment.ktx

import androidx.lifecycle.ViewModelStoreOwner

class RootOwnerLambda(private val finder: RootFragmentFinder) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = finder.invoke()
}
