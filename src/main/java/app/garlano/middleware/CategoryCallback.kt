package app.garlano.middleware

import app.analytics2.IdItems
import app.store.StoreAction
import press.CategoryItem
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Hands the titles of one category to the store, under the category's name. */
class CategoryCallback(private val category: String, private val callback: (StoreAction) -> Unit) : Callback<List<CategoryItem>> {

    override fun onResponse(call: Call<List<CategoryItem>>, response: Response<List<CategoryItem>>) {
        response.body()?.let { callback(IdItems.TitledEntriesItem(category, it)) }
    }

    override fun onFailure(call: Call<List<CategoryItem>>, t: Throwable) {
    }
}
