package app.provider2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections
import event.Event
import livedata.sendEvent

/**
 * Navigation asked for by view models that have no screen of their own to carry it out (home's
 * parts): the hosting screen observes [navigationResults] and navigates.
 */
class EmptyNavigationResult : ViewModel() {

    private val mutableNavigationResults = MutableLiveData<Event<NavDirections>>()
    val navigationResults: LiveData<Event<NavDirections>> = mutableNavigationResults

    fun navigate(directions: NavDirections) {
        mutableNavigationResults.sendEvent(directions)
    }
}
