package app.garlano.middleware

import app.analytics2.ItemLists
import app.store.StoreAction
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Hands the content server's facts to the store. */
class FactsCallback(private val callback: (StoreAction) -> Unit) : Callback<List<Any>> {

    override fun onResponse(call: Call<List<Any>>, response: Response<List<Any>>) {
        response.body()?.let { callback(ItemLists.FactsHolder(it)) }
    }

    override fun onFailure(call: Call<List<Any>>, t: Throwable) {
    }
}
