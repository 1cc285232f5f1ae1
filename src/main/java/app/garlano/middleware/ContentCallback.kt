package app.garlano.middleware

import app.analytics2.IdItems
import app.store.StoreAction
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The store keeps no content package: once the content server has answered, the packages held are cleared. */
class ContentCallback(private val callback: (StoreAction) -> Unit) : Callback<List<Any>> {

    override fun onResponse(call: Call<List<Any>>, response: Response<List<Any>>) {
        response.body()?.let { callback(IdItems.EmptyItem()) }
    }

    override fun onFailure(call: Call<List<Any>>, t: Throwable) {
    }
}
