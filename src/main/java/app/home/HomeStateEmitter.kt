/*
 * Turns each ViewEvent into a view model call: errors are shown with a null second argument, and
 * navigation requests are rebuilt as a ViewRequest, with a null request staying null.
 */
package app.home

import app.event.ViewEvent
import app.event.ViewRequest
import fr.quarevan.app.ui.module.home.HomeViewModel
import kotlinx.coroutines.flow.FlowCollector

class HomeStateEmitter(private val viewModel: HomeViewModel) : FlowCollector<ViewEvent> {

  override suspend fun emit(value: ViewEvent) {
    when(value) {
      is ViewEvent.ShowError -> viewModel.showError(value.message, null)
      is ViewEvent.Navigate -> viewModel.navigate(value.request?.let { ViewRequest(it.route, it.args) }, value.extra)
    }
  }

}
