/*
 * Reads the lazy owner on each call and returns its default creation extras if it implements
 * HasDefaultViewModelProviderFactory, otherwise CreationExtras.Empty.
 */
package app.fragment.ktx

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasLambda(private val lazy: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras = (lazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
}
