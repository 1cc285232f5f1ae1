package app.garlano.middleware

import app.analytics2.ContentItems
import app.press.ArticleContent
import app.store.StoreAction
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PressArticleCallback(private val callback: (StoreAction) -> Unit) : Callback<ArticleContent> {

    override fun onResponse(call: Call<ArticleContent>, response: Response<ArticleContent>) {
        // A null body, as Retrofit gives for non-2xx responses, dispatches nothing,
        // as with a failure.
        callback(ContentItems.ArticleContentItem(response.body() ?: return))
    }

    override fun onFailure(call: Call<ArticleContent>, t: Throwable) {

    }
}
