/*
 * Produces creation extras from a ViewModelStoreOwner held in a Lazy, which is only read when this
 * function is invoked, not when it is constructed.
 */
package app.fragment.ktx

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasLambda(
    /* captured value */ private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        val owner = ownerLazy.value
        val extras = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else null
        // An owner without a default factory yields CreationExtras.Empty instead of null, so
        // callers always get a non-null extras object.
        return extras ?: CreationExtras.Empty
    }

}
