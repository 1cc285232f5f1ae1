package app.provider2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections
import event.Event
import livedata.sendEvent

/**
 * Shared between a screen and the view models it hands it to: each direction given to it is
 * sent once to [navigationResults], which the screen observes and navigates to. Main thread only.
 */
class EmptyNavigationResult : ViewModel() {

    private val mutableNavigationResults = MutableLiveData<Event<NavDirections>>()
    val navigationResults: LiveData<Event<NavDirections>> = mutableNavigationResults

    operator fun invoke(directions: NavDirections) {
        mutableNavigationResults.sendEvent(directions)
    }

    private val mutableResults = kotlinx.coroutines.flow.MutableSharedFlow<Any>(extraBufferCapacity = 1)

    /** What a closed screen hands back (the recap overlay's date), for the view models that collect it. */
    val results: kotlinx.coroutines.flow.SharedFlow<Any> = mutableResults

    fun post(result: Any) {
        mutableResults.tryEmit(result)
    }

    private val mutableState = kotlinx.coroutines.flow.MutableSharedFlow<app.event.ViewEvent>(extraBufferCapacity = 1)

    /** Errors to show and moves to make, for the home view model that collects them (app.home.HomeStateCollector). */
    val state: kotlinx.coroutines.flow.SharedFlow<app.event.ViewEvent> = mutableState

    /** The same as [invoke], under the name the home view model calls it by. */
    fun navigate(directions: NavDirections) = invoke(directions)
}
