package effect

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import event.Event

/**
 * A one-shot effect sent by a view model to its screen (show a message, save credentials…): each
 * value sent reaches the screen once, through [events].
 */
class Effect<T> {
    internal val mutableEvents = MutableLiveData<Event<T>>()

    val events: LiveData<Event<T>> = mutableEvents

    companion object {
        /** Sends [value] once to the screen that observes [source]. */
        fun <T> emit(source: MutableLiveData<Event<T>>, value: T) = source.postValue(Event(value))

        /** Sends [value] once to the screen that observes [effect]. */
        fun <T> send(effect: Effect<T>, value: T) = effect.send(value)
    }
}

/** Sends [value] to the screen; may be called from any thread. */
fun <T> Effect<T>.send(value: T) {
    mutableEvents.postValue(Event(value))
}
