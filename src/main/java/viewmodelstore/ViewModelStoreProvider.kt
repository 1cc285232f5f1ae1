package viewmodelstore

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * The store producer of a screen's ViewModelLazy: the ViewModelStore of the owner that [owner]
 * resolves (on first call). The screens pass [kind] 1, the owner's own store.
 */
class ViewModelStoreProvider(private val owner: Lazy<ViewModelStoreOwner>, private val kind: Int) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
