/*
 * Given the next dispatch in the chain, builds an ActionDispatchMiddleware that also holds the
 * dispatch passed at construction.
 */
package app.garlano.middleware

import app.store.StoreAction

class DispatchMiddlewareFactory(private val dispatch: (StoreAction) -> Unit) :
    ((StoreAction) -> Unit) -> ActionDispatchMiddleware {

    override fun invoke(nextDispatch: (StoreAction) -> Unit): ActionDispatchMiddleware = ActionDispatchMiddleware(
        nextDispatch,
        dispatch
    )
}
