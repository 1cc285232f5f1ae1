package app.garlano.middleware

import app.analytics2.ContentItems
import app.press.PressArticle
import app.store.StoreAction
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ArticleDetailsCallback(private val callback: (StoreAction) -> Unit) : Callback<PressArticle> {

    override fun onResponse(call: Call<PressArticle>, response: Response<PressArticle>) {
        // A null body, as Retrofit gives for non-2xx responses, is ignored and nothing is
        // dispatched.
        callback(
                ContentItems.PressArticleItem(response.body()
                        ?: return)
        )
    }

    override fun onFailure(call: Call<PressArticle>, t: Throwable) {
    }
}
