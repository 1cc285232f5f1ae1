/*
 * Returns the ViewModelStore of an owner held in a Lazy; the owner is resolved on the first
 * invocation.
 */
package app.fragment.ktx

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreLambda(
    /* captured value */ private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerLazy.value.viewModelStore
    }

}
