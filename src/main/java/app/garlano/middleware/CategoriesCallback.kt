package app.garlano.middleware

import app.analytics2.IdItems
import app.category.IMCategory
import app.store.StoreAction
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Hands the content server's categories to the store. */
class CategoriesCallback(private val callback: (StoreAction) -> Unit) : Callback<List<IMCategory>> {

    override fun onResponse(call: Call<List<IMCategory>>, response: Response<List<IMCategory>>) {
        response.body()?.let { callback(IdItems.ProductListItem(it)) }
    }

    override fun onFailure(call: Call<List<IMCategory>>, t: Throwable) {
    }
}
