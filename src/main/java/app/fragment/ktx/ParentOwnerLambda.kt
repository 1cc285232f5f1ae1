/*
 * Turns a FindHostFragment search into a ViewModelStoreOwner supplier that reruns the ancestor
 * search on every call.
 */
package app.fragment.ktx

import androidx.lifecycle.ViewModelStoreOwner

internal class ParentOwnerLambda(
    /* captured value */ private val ownerProvider: FindHostFragment,
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProvider()
    }

}
