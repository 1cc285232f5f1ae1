package app.fragment.ktx

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Retrieve a [CreationExtras] from the [lazy] param.
 *
 * For implementation [HasDefaultViewModelProviderFactory]
 * - `defaultViewModelCreationExtras` is returned
 * - otherwise, [CreationExtras.Empty] is returned.
 */
class ViewModelCreationExtrasProvider(private val lazy: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    /**
     * Touching lazy.value creates the owner on first call; a failed cast yields Empty rather than
     * throwing.
     */
    override fun invoke(): CreationExtras = (lazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
}
