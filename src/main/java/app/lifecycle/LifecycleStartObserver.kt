package app.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * [DefaultLifecycleObserver] that invokes [callback] each time the owner is started.
 *
 * @param callback Lambda receiving the [LifecycleOwner] on [onStart].
 */
class LifecycleStartObserver(
    private val callback: (LifecycleOwner) -> Unit,
) : DefaultLifecycleObserver {

    /**
     * Passes the started owner to the callback.
     *
     * @param owner Host lifecycle owner.
     */
    override fun onStart(owner: LifecycleOwner) {
        // Runs on every start, not just the first, so the callback must tolerate repeats.
        callback(owner)
    }
}
