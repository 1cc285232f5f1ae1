/*
 * Retrofit callback for the past-order-status request from ActionDispatchTask. It keeps the
 * dispatch function, but neither of its handlers takes any action.
 */
package app.garlano.middleware

import app.shopping.ShoppingSessionStateResp
import app.store.StoreAction
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PastOrderStatusCallback(private val callback: (StoreAction) -> Unit) :
        Callback<ShoppingSessionStateResp> {

    override fun onFailure(call: Call<ShoppingSessionStateResp>, t: Throwable) {
    }

    override fun onResponse(call: Call<ShoppingSessionStateResp>, response: Response<ShoppingSessionStateResp>) {
    }
}
