/*
 * One invokable class picks its job by kind, with target and source holding different objects per
 * branch, so each caller must pair the right kind with matching arguments or a cast fails. Kind 0
 * is the state transform that ActionDispatchLambda applies to MapViewModel. The other kinds
 * receive a SavedStateHandle and build a view model through a factory.
 */
package homemap

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelLazy
import creation.FragmentViewModelCreation
import creation.ParentViewModelCreation
import domain.G7ConnectEnabledUseCase
import fr.quarevan.app.ui.base.deeplink.DeepLink
import fr.quarevan.app.ui.module.home.HomeFragment
import fr.quarevan.app.ui.module.home.HomeViewModel
import fr.quarevan.app.ui.module.home.map.HomeMapContentViewModel
import fr.quarevan.app.ui.module.home.map.HomeMapFragment
import kotlin.LazyThreadSafetyMode
import fr.quarevan.app.ui.module.home.map.HomeMapViewModel
import app.model.Coordinates
import navigation.NavigationSharedViewModel
import viewmodel.FragmentExtrasProducer
import viewmodel.FragmentFactoryProducer
import viewmodel.FragmentOwnerInitializer
import viewmodel.FragmentOwnerProducer
import viewmodel.FragmentStoreProducer
import viewmodel.OwnerStoreProducer
import viewmodel.ParentExtrasProducer
import viewmodel.ParentFactoryProducer
import viewmodel.ParentOwnerInitializer
import viewmodel.ParentOwnerProducer

// Shared callback: kind 0 updates the map state after a G7 Connect check,
// kind 1 creates the home view model, any other kind creates the home map content view model.
class ViewModelFactoryLambda(val kind: Int, val target: Any?, val source: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (this.kind) {
        0 -> {
            val state = p1 as MapViewModel.State
            // Response and location are written together, so lastCheckedLocation always matches
            // the response it came from.
            val g7ConnectResponse = this.target as G7ConnectEnabledUseCase.Response?
            state.copy(isG7ConnectEnabledResponse = g7ConnectResponse, lastCheckedLocation = this.source as Coordinates?)
        }

        1 -> {
            val args = p1 as SavedStateHandle
            val fragment = this.source as HomeFragment
            // The safe cast turns any deeplink that is not a Command into null instead of
            // throwing.
            val deeplink = fragment.args.deeplink as? DeepLink.Command
            val navigationSharedViewModel = fragment.navigationSharedViewModel.value
            val searchAddressViewModel = fragment.searchAddressViewModel
            (this.target as HomeViewModel.Factory).create(deeplink, navigationSharedViewModel, searchAddressViewModel, args)
        }

        else -> {
            // The handle is only cast as a type check; this branch never uses it.
            p1 as SavedStateHandle
            val fragment2 = this.target as HomeMapFragment
            // NONE skips lazy synchronization; each lazy here is read right away on the same
            // thread.
            val mode = LazyThreadSafetyMode.NONE

            // Navigation view model scoped to the parent HomeFragment.
            val parentClass = HomeFragment::class
            val parentCreation = ParentViewModelCreation()
            val parentOwnerProducer = ParentOwnerProducer(fragment2, parentClass)
            val parentFactoryProducer = ParentFactoryProducer(fragment2, parentCreation)
            // d resolves the parent HomeFragment owner once and is shared by the store and extras
            // producers, so both use the same owner.
            val d = lazy(mode, ParentOwnerInitializer(parentOwnerProducer))
            // Reading value creates or fetches the view model immediately instead of deferring it.
            val navigationSharedViewModel = ViewModelLazy(
                NavigationSharedViewModel::class,
                OwnerStoreProducer(d, 0),
                parentFactoryProducer,
                ParentExtrasProducer(d),
            ).value

            // Home map view model scoped to this fragment.
            val fragmentCreation = FragmentViewModelCreation()
            val fragmentOwnerProducer = FragmentOwnerProducer(fragment2)
            val fragmentFactoryProducer = FragmentFactoryProducer(fragment2, fragmentCreation)
            // d2 resolves this fragment's own owner, feeding both the store and extras producers.
            val d2 = lazy(mode, FragmentOwnerInitializer(fragmentOwnerProducer))
            val homeMapViewModel = ViewModelLazy(
                HomeMapViewModel::class,
                FragmentStoreProducer(d2),
                fragmentFactoryProducer,
                FragmentExtrasProducer(d2),
            ).value

            (this.source as HomeMapContentViewModel.Factory).create(fragment2.homeStateOrchestrator, navigationSharedViewModel, homeMapViewModel)
        }
    }
}
