/*
 * Suspends while collecting the navigation shared state, passing each event to a HomeStateEmitter
 * for this view model.
 */
package app.home

import fr.quarevan.app.ui.module.home.HomeViewModel

class HomeStateCollector(private val homePresenter: HomeViewModel) {

  suspend fun collect() {
    homePresenter.navigationSharedViewModel.state.collect(HomeStateEmitter(homePresenter))
  }
}
