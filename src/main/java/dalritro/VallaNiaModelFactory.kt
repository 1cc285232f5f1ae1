/*
 * Builds DalriTroViewModel for a fragment. It first obtains a RecapSharedViewModel whose store and
 * creation extras come from an owner that RootFragmentFinder locates from the fragment. It then
 * passes that shared view model, with the fragment's orchestrator and navigation view models, to
 * the injected factory. The SavedStateHandle argument is not used.
 */
package dalritro

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelLazy
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroFragment
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroViewModel
import app.fragment.ktx.RootFragmentFinder
import app.fragment.ktx.RootOwnerLambda
import app.fragment.ktx.ViewModelCreationExtrasLambda
import app.fragment.ktx.ViewModelLazyInitializer
import app.fragment.ktx.ViewModelStoreLambda2
import shared.RecapSharedViewModel

class VallaNiaModelFactory(
    private val fragment: DalriTroFragment,
    private val factory: DalriTroViewModel.Factory,
) : (SavedStateHandle) -> Any? {
    override fun invoke(it: SavedStateHandle): Any? {
        val initializer = VallaNiaModelInitializer()
        val rootFinder = RootFragmentFinder(fragment)
        val factoryProducer = ViewModelLazyInitializer(fragment, initializer)
        // The store lambda and the extras lambda both read this one lazy, so the root lookup runs
        // at most once per invoke.
        val rootProducer = lazy(LazyThreadSafetyMode.NONE, RootOwnerLambda(rootFinder))
        val viewModelLazy = ViewModelLazy(RecapSharedViewModel::class, ViewModelStoreLambda2(rootProducer), factoryProducer, ViewModelCreationExtrasLambda(rootProducer))
        // Reading value returns the RecapSharedViewModel already in the root owner's store, or
        // creates one there.
        val sharedViewModel = viewModelLazy.value
        return factory.create(
            homeStateOrchestratorViewModel = fragment.homeStateOrchestrator,
            navigationSharedViewModel = fragment.navigationSharedViewModel,
            viewModel = sharedViewModel,
        )
    }
}
