/*
 * Shows alert dialogs for one-shot fields of the booking detail state while the fragment's view
 * lifecycle is at least CREATED. ViewLifecycleCollector restarts collection each time that
 * lifecycle reaches CREATED, and EventsCollector collects the view model's state flow.
 * EventDispatcher turns each Content state into dialogs and wires their buttons back to the view
 * model or to BookingConfirmListener.
 */
package fr.quarevan.app.ui.module.booking.detail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.booking.navigation.BookingConfirmListener
import extensions.showAlert
import fr.quarevan.app.R
import kotlinx.coroutines.flow.FlowCollector

internal class ViewLifecycleCollector(private val fragment: BookingDetailFragment) {
    suspend fun collect() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
            EventsCollector(fragment).collect()
        }
    }

    private class EventsCollector(private val fragment: BookingDetailFragment) {
        suspend fun collect() {
            // stateFlow is a StateFlow, since collectAsState is called on it with no initial
            // value, so each new collection first delivers the current state and the latest state
            // is checked again after a restart.
            fragment.viewModel.stateFlow.collect(EventDispatcher(fragment))
        }

        private class EventDispatcher(private val fragment: BookingDetailFragment) : FlowCollector<BookingDetailState> {
            override suspend fun emit(value: BookingDetailState) {
                // States other than Content show nothing. Within Content the three fields are
                // checked in order and are not exclusive, so one state can raise several alerts,
                // and a null field or a null from consume() skips that alert.
                when (value) {
                    is BookingDetailState.Content -> {
                        value.errorEvent
                            ?.consume()
                            ?.let { errorMessage ->
                                fragment.showAlert(errorMessage.toString())
                            }
                        // Only the positive button acts, calling onDeleteConfirmed, and no
                        // callback is given for cancel.
                        value.confirmDelete
                            ?.consume()
                            ?.let { message ->
                                fragment.showAlert(
                                    message.toString(),
                                    negativeButtonText = R.string.cancel,
                                    onPositiveButtonClick = { _, _ -> fragment.viewModel.onDeleteConfirmed() },
                                )
                            }
                        value.callWarningMessage
                            ?.consume()
                            ?.let { message ->
                                // The driver is called only from this dialog's call button.
                                fragment.showAlert(
                                    message,
                                    positiveButtonText = R.string.call,
                                    negativeButtonText = R.string.ok,
                                    onPositiveButtonClick = BookingConfirmListener(fragment)::onClick,
                                )
                            }
                    }
                    else -> Unit
                }
            }
        }
    }
}
