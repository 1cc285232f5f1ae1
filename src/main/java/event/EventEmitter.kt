package event

import androidx.lifecycle.MutableLiveData
import extensions.emit

/** Posts a one-shot [Event]: the callers' name for `extensions.emit`. */
object EventEmitter {
    fun <T> emit(target: MutableLiveData<Event<T>>, value: T) = target.emit(value)
}
