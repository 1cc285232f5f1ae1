package sdk.core

import app.state.AppState
import app.store.StoreAction
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The press content store: one [AppState], changed only by actions that pass the middleware and
 * then the reducer. Each listener gets the slice its subscription selects when it subscribes and
 * after each change.
 */
class StateStore(
    private val reducer: (StoreAction, AppState?) -> AppState,
    middleware: List<((StoreAction) -> Unit, () -> Any?) -> ((StoreAction) -> Unit) -> (StoreAction) -> Unit>,
    initialState: AppState? = null,
) {

    /** What a subscriber selects: [select] names the slice, [skipRepeats] drops unchanged ones. */
    class Subscription {
        internal var selector: (AppState) -> Any? = { it }
        internal var skipRepeats = false

        fun select(selector: (AppState) -> Any?): Subscription = apply { this.selector = selector }

        fun skipRepeats(): Subscription = apply { skipRepeats = true }

        fun get(): Subscription = this
    }

    private class Entry(val listener: Any, val deliver: (Any?) -> Unit, val subscription: Subscription) {
        var last: Any? = null
        var delivered = false
    }

    private val entries = CopyOnWriteArrayList<Entry>()

    @Volatile
    var state: AppState? = initialState
        @JvmName("currentState") get
        private set

    fun getState(): AppState? = state

    /** The state, under the name the game screen reads. */
    val store: AppState? get() = state

    private val dispatchFunction: (StoreAction) -> Unit =
        middleware.foldRight({ action: StoreAction -> reduce(action) }) { m, next ->
            m({ dispatch(it) }, { state })(next)
        }

    fun dispatch(action: StoreAction) = dispatchFunction(action)

    private fun reduce(action: StoreAction) {
        synchronized(this) {
            val newState = reducer(action, state).also { state = it }
            entries.forEach { notify(it, newState) }
        }
    }

    private fun notify(entry: Entry, state: AppState) {
        val value = entry.subscription.selector(state)
        synchronized(entry) {
            if (entry.subscription.skipRepeats && entry.delivered && entry.last == value) return
            entry.last = value
            entry.delivered = true
        }
        entry.deliver(value)
    }

    private fun add(listener: Any, deliver: (Any?) -> Unit, build: (Subscription) -> Any?) {
        val entry = Entry(listener, deliver, Subscription().also { build(it) })
        entries += entry
        state?.let { notify(entry, it) }
    }

    fun subscribe(listener: sdk.store.StoreListener, build: (Subscription) -> Any?) =
        add(listener, listener::onStateChanged, build)

    fun observe(listener: store.StoreListener, build: (Subscription) -> Any?) =
        add(listener, listener::onChanged, build)

    fun unsubscribe(listener: Any) {
        entries.removeAll { it.listener === listener }
    }

    fun removeObserver(listener: Any) = unsubscribe(listener)
}
