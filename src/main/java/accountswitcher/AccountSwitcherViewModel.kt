package accountswitcher

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import event.Event

/**
 * The account switcher on home: whether a switch is loading, its errors, the account picker and
 * dialogs to show, and map taps to hand to home.
 */
class AccountSwitcherViewModel : ViewModel() {
    val loadingLive: LiveData<Boolean> = MutableLiveData(false)
    val errorLive: LiveData<Event<String>> = MutableLiveData()
    val pickerLive: LiveData<Event<DialogFragment>> = MutableLiveData()
    val mapClickLive: LiveData<Event<Unit>> = MutableLiveData()
    val dialogLive: LiveData<Event<DialogFragment>> = MutableLiveData()
}
