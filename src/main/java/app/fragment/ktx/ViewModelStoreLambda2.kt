/*
 * Returns the lazy owner's view-model store, and the first call resolves the lazy value.
 */
package app.fragment.ktx

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreLambda2(private val lazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = lazy.value.viewModelStore
}
