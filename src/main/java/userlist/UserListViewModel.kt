package userlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.UserAddress
import event.Event
import kotlinx.coroutines.flow.MutableSharedFlow
import livedata.sendEvent

/**
 * Shared by the screens of one activity: the saved address that the saved-address screen last
 * stored, and a signal each time one was deleted.
 */
class UserListViewModel : ViewModel() {

    private val mutableSavedAddress = MutableLiveData<Event<UserAddress>>()
    val savedAddress: LiveData<Event<UserAddress>> = mutableSavedAddress

    /** A saved address was deleted. */
    val events = MutableSharedFlow<Event<Unit>>(extraBufferCapacity = 1)

    fun onAlriVioSaved(address: UserAddress) {
        mutableSavedAddress.sendEvent(address)
    }
}
