/*
 * Turns a SavedStateHandle into a view model, with kind choosing the route. Kind 0 takes a profile
 * view model from an injected provider. Any other kind first gets a SharedBookingViewModel through
 * a ViewModelLazy built from owner, factory and creation-extras producers. It then hands that
 * model and the fragment's args to the fragment's own factory. The handle argument is never read.
 */
package profileview

import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.SavedStateHandle
import booking.BookingFragment
import fr.quarevan.app.ui.module.profile.ProfileViewModel as AboProfileViewModel
import app.fragment.ktx.ViewModelCreationExtrasLambda as CreationExtrasProducer
import fragmentext.OwnerInitializer
import app.fragment.ktx.ViewModelLazyInitializer as ViewModelFactoryProducer
import fragmentext.ViewModelOwnerProducer
import app.fragment.ktx.ViewModelStoreLambda2 as ViewModelStoreProducer
import javax.inject.Provider as InstanceProvider
import producers.ParentFactoryProducer
import shared.SharedBookingViewModel

/**
 * Creates a view model for [owner]; [kind] selects which one.
 */
class AboProfileViewModelFactory(
    val owner: Any,
    val kind: Int,
) : Function1<SavedStateHandle, Any> {
    override fun invoke(it: SavedStateHandle): Any = when (kind) {
        // Kind 0 expects owner to be a javax.inject Provider and any other kind a BookingFragment;
        // a wrong owner makes the cast throw.
        0 -> (owner as InstanceProvider<*>).get() as AboProfileViewModel
        else -> {
            val fragment = owner as BookingFragment
            val parentFactoryProducer = ParentFactoryProducer(fragment, 4)
            val ownerProducer = ViewModelOwnerProducer(fragment, 4)
            val factoryProducer = ViewModelFactoryProducer(fragment, parentFactoryProducer)
            // LazyThreadSafetyMode.NONE means no locking. The store and extras producers share
            // this one lazy, so both see the same owner.
            val viewModelOwner = lazy(LazyThreadSafetyMode.NONE, OwnerInitializer(ownerProducer))
            // Reading value forces the lazy at once, so the shared model is created or fetched
            // from its store during this call.
            val sharedViewModel: SharedBookingViewModel = ViewModelLazy(
                SharedBookingViewModel::class,
                ViewModelStoreProducer(viewModelOwner),
                factoryProducer,
                CreationExtrasProducer(viewModelOwner),
            ).value
            fragment.viewModelFactory.create(fragment.args, sharedViewModel)
        }
    }
}
