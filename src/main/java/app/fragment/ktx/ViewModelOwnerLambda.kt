/*
 * Turns a ParentFragmentAt lookup into a ViewModelStoreOwner supplier that walks the parent chain
 * again on each call.
 */
package app.fragment.ktx

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelOwnerLambda(
    /* captured value */ private val ownerSupplier: ParentFragmentAt,
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerSupplier()
    }

}
