/*
 * Retrofit callback for the remove-product request: the response body, which is null for non-2xx
 * replies, goes to ShoppingCartResultHandler as REMOVE, and failures dispatch nothing.
 */
package app.garlano.middleware

import app.shopping.ShoppingSessionResp
import app.store.StoreAction
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RemoveProductCallback(private val callback: (StoreAction) -> Unit) : Callback<ShoppingSessionResp> {

    override fun onResponse(
            call: Call<ShoppingSessionResp>,
            response: Response<ShoppingSessionResp>
    ) {
        ShoppingCartResultHandler.handleCartResult(response.body(), callback, ShoppingOperation.REMOVE)
    }

    override fun onFailure(call: Call<ShoppingSessionResp>, t: Throwable) {}
}
