/*
 * Yields the creation extras of an owner held in a Lazy; the owner is only resolved when this is
 * invoked.
 */
package app.fragment.ktx

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class LazyCreationExtrasLambda(
    /* captured value */ private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        val owner = ownerLazy.value
        val extras = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else null
        // An owner lacking a default factory gives CreationExtras.Empty instead of null.
        return extras ?: CreationExtras.Empty
    }

}
