package app.garlano.middleware

import app.analytics2.ItemLists
import app.store.StoreAction
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Hands the content server's destinations to the store. */
class DestinationsCallback(private val callback: (StoreAction) -> Unit) : Callback<List<Any>> {

    override fun onResponse(call: Call<List<Any>>, response: Response<List<Any>>) {
        response.body()?.let { callback(ItemLists.DestinationsHolder().apply { destinations.addAll(it) }) }
    }

    override fun onFailure(call: Call<List<Any>>, t: Throwable) {
    }
}
