/*
 * Starts an ActionDispatchTask thread for each action and then passes the action straight to the
 * next dispatch, so the two run concurrently.
 */
package app.garlano.middleware

import app.store.StoreAction

class ActionDispatchMiddleware(
    private val nextDispatch: (StoreAction) -> Unit,
    private val dispatch: (StoreAction) -> Unit
) : (StoreAction) -> Unit {

    override fun invoke(action: StoreAction) {

        Thread(ActionDispatchTask(action, dispatch)).start()
        nextDispatch(action)
    }
}
