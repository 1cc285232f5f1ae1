package livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import event.Event

/** Sets a new [Event] holding [content]; main thread only. */
fun <T> MutableLiveData<Event<T>>.sendEvent(content: T) {
    value = Event(content)
}

/** Posts a new [Event] holding [content]; usable from any thread, delivered on the main one. */
fun <T> MutableLiveData<Event<T>>.post(content: T) {
    postValue(Event(content))
}

/**
 * Observes the events while [owner] is active and hands each content to [onEvent] once: an
 * event already handled (by another observer, or before a configuration change) is skipped.
 */
fun <T> LiveData<Event<T>>.observeEvent(owner: LifecycleOwner, onEvent: (T) -> Unit) {
    observe(owner) { event ->
        if (event != null && !event.hasBeenHandled) {
            // consume() is non-null here unless the content itself is null, which T allows.
            @Suppress("UNCHECKED_CAST")
            onEvent(event.consume() as T)
        }
    }
}
