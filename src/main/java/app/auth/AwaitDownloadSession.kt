/*
 * Suspends until a list of titles can be produced. If the current state already maps to a list,
 * that list is returned at once. Otherwise two listeners are subscribed to the store and the call
 * waits for the continuation to be resumed; the second listener holds the first listener and the
 * continuation. Cancelling unsubscribes both listeners.
 */
package app.auth

import app.download.PressTitle
import app.state.AppState
import kotlinx.coroutines.suspendCancellableCoroutine
import sdk.core.AppContainer

class AwaitDownloadSession(private val repository: DownloadRepositoryImpl) {

    suspend fun await(): List<PressTitle>? {
        val store = AppContainer.store()

        // The `!!` requires the store to hold a state. Any non-null mapping returns here, so no
        // listener is ever registered.
        DownloadRepositoryImpl.mapTitles(AppContainer.store().state!! as AppState)?.let { return it }

        return suspendCancellableCoroutine<List<PressTitle>?> { continuation ->
            val listener1 = AuthStateListener(store)
            val listener2 = StoreListListener(store, listener1, continuation)

            store.subscribe(listener1, AuthStateSelector)
            store.subscribe(listener2, StoreListSelector(repository))

            // Both listeners are passed in so that cancelling removes the subscriptions and leaves
            // no listener behind.
            continuation.invokeOnCancellation(UnsubscribeOnCancel(store, listener2, listener1))
        }
    }
}
