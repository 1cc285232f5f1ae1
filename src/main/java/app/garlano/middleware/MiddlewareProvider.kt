/*
 * Builds the factory from a dispatch function and ignores the second, () -> Any? argument.
 */
package app.garlano.middleware

import app.store.StoreAction

object MiddlewareProvider {

    val factory: (dispatch: (StoreAction) -> Unit, () -> Any?) -> DispatchMiddlewareFactory =
        { dispatch, _ -> DispatchMiddlewareFactory(dispatch) }
}
