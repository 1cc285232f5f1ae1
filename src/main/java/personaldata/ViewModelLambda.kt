/*
 * Two function objects. One returns a view model from an injected Provider for a SavedStateHandle.
 * The other unwraps an Event and forwards its AddressListEvent to an EventHandler.
 */
package personaldata

import androidx.lifecycle.SavedStateHandle
import event.AddressListEvent
import app.event.EventHandler
import event.Event
import javax.inject.Provider

class ViewModelLambda(private val viewModelProvider: Provider<PersonalDataViewModel>) : (SavedStateHandle) -> PersonalDataViewModel {

    override fun invoke(it: SavedStateHandle): PersonalDataViewModel {
        // Returns whatever the provider yields; the SavedStateHandle is not passed on.
        return viewModelProvider.get()
    }
}

/**
 * Forwards a not yet handled event to the given handler.
 */
class EventObserverLambda(private val handler: EventHandler) : (Event<AddressListEvent>) -> Unit {

    override fun invoke(it: Event<AddressListEvent>) {
        // When consume returns null, nothing is forwarded.
        it.consume()?.let(handler::handle)
    }
}
