package observer

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import event.Event
import livedata.observeEvent

/** Runs [onEvent] once for each event of this stream while [owner] is active. */
fun <T> LiveData<Event<T>>.observeFlow(owner: LifecycleOwner, onEvent: (T) -> Unit) = observeEvent(owner, onEvent)
