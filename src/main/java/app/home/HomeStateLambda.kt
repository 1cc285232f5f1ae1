/*
 * When called, it ignores its argument and reads the orchestrator from
 * homeStateOrchestratorDelegate. It then asks the factory to create an object from the
 * orchestrator and the fragment's view model, and returns that object.
 */
package app.home

import app.di.home.BookingsAction as BannerSource
import fr.quarevan.app.ui.module.home.HomeFragment
import orchestrator.HomeStateOrchestratorViewModel as HomeStateOrchestrator

class HomeStateLambda(
    @JvmField val bannerCallback: BannerSource.Factory,
    @JvmField val fragment: HomeFragment
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val fragment = this.fragment
        val orchestrator = fragment.homeStateOrchestratorDelegate.value as HomeStateOrchestrator
        val viewModel = fragment.viewModel
        return bannerCallback.create(orchestrator, viewModel)
    }
}
