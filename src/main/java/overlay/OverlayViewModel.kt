package overlay

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The state of an overlay: open until it is closed. */
class OverlayViewModel : ViewModel() {
    private val mutableIsOpen = MutableLiveData(true)
    val isOpen: LiveData<Boolean> = mutableIsOpen

    fun onEvent(event: OverlayEvent) {
        when (event) {
            OverlayEvent.Closed -> mutableIsOpen.value = false
        }
    }
}
