package extensions

import androidx.lifecycle.MutableLiveData
import event.Event
import livedata.sendEvent

/** Posts [value] as a one-shot [Event] (same as sendEvent). */
fun <T> MutableLiveData<Event<T>>.emit(value: T) = sendEvent(value)
