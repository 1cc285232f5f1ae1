/*
 * Routes a callback value by `kind`: 0 sends a debounce String to the debug configuration view
 * model, 1 drives kiosk page loading, and any other kind reports a selected BookingItem to the
 * bookings view model. In the kiosk branch the page state is stored first. A Loading state is then
 * published, and the fetch or refresh starts afterward.
 */
package app.debug

import androidx.lifecycle.viewModelScope
import base.BaseFragment
import fr.quarevan.app.ui.module.booking.bookings.BookingsEvent
import fr.quarevan.app.ui.module.booking.bookings.BookingsFragment
import fr.quarevan.app.ui.module.kiosk.KioskFragment
import fr.quarevan.app.ui.module.kiosk.KioskPageState
import fr.quarevan.app.ui.module.kiosk.KioskViewModel
import fr.quarevan.app.ui.module.kiosk.fetchKioskPage
import fr.quarevan.app.ui.module.kiosk.refreshKioskPage
import kotlinx.coroutines.launch
import uimodel.BookingItem

// `kind` selects which of the bundled event handlers runs.
class ScreenEventForwarder(
    val owner: BaseFragment<*>,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(event: Any?) {
        when (kind) {
            0 -> {
                val debounce: String = event as String
                (owner as DebugConfigurationFragment).viewModel.handleEvent(DebugEvent.DebounceChangeEvent(debounce))

            }
            1 -> {
                // Both the owner and the value are cast, so a value of another type throws here
                // before any state changes.
                val pageState: KioskPageState = event as KioskPageState
                val viewModel: KioskViewModel = (owner as KioskFragment).viewModel
                viewModel.pageState = pageState
                // Show the loading state, keeping the current content, before loading the page.
                when (pageState) {
                    is KioskPageState.Load -> {
                        viewModel.viewState = KioskViewModel.ViewState.Loading(viewModel.viewState.content)
                        // The object that was just assigned is what gets published, so the stored
                        // view state and the emitted state stay the same.
                        viewModel.setState(viewModel.viewState)
                        // launch returns at once, and the fetch continues asynchronously until it
                        // completes or the view model's scope is cancelled.
                        viewModel.viewModelScope.launch { fetchKioskPage(viewModel) }
                    }
                    is KioskPageState.Refresh -> {
                        viewModel.viewState = KioskViewModel.ViewState.Loading(viewModel.viewState.content)
                        viewModel.setState(viewModel.viewState)
                        // This runs like the Load branch, but it calls the refresh routine instead
                        // of the fetch.
                        viewModel.viewModelScope.launch { refreshKioskPage(viewModel) }
                    }
                }
            }
            else -> {
                val model: BookingItem = event as BookingItem
                (owner as BookingsFragment).viewModel.onEvent(BookingsEvent.BookingItemSelected(model))
            }
        }
    }
}
