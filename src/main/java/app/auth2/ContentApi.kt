package app.auth2

import app.category.IMCategory
import app.press.ArticleContent
import app.press.PressArticle
import app.shopping.ShoppingSessionResp
import app.shopping.ShoppingSessionStateResp
import press.CategoryItem
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/** The press content server (IMConfig.serverUrl): its lists, a category's titles, articles, and the in-taxi shop's cart. */
interface ContentApi {

    @GET("categories")
    fun fetchCategories(): Call<List<IMCategory>>?

    @GET("destinations")
    fun fetchDestinations(): Call<List<Any>>?

    @GET("facts")
    fun fetchFacts(): Call<List<Any>>?

    @GET("items")
    fun fetchItems(): Call<List<Any>>?

    @GET("modules")
    fun fetchModules(): Call<List<Any>>?

    @GET("category/{category}")
    fun fetchCategory(@Path("category") category: String, @Query("offline") offline: Boolean, @Query("imageHeight") imageHeight: Int): Call<List<CategoryItem>>

    @GET("content")
    fun fetchContent(@Query("offline") offline: Boolean): Call<List<Any>>

    @GET
    fun fetchPressArticle(@Url url: String): Call<PressArticle>

    @GET
    fun fetchArticleContent(@Url url: String): Call<ArticleContent>

    @POST("shop/addProduct")
    fun addProduct(@Query("productId") productId: Int, @Query("session") sessionUid: String, @Query("operation") operation: Int, @Query("test") test: Boolean): Call<ShoppingSessionResp>

    @POST("shop/removeProduct")
    fun removeProduct(@Query("productId") productId: Int, @Query("session") sessionUid: String, @Query("operation") operation: Int, @Query("test") test: Boolean): Call<ShoppingSessionResp>

    @GET("shop/pastOrderStatus")
    fun getPastOrderStatus(@Query("session") sessionUid: String?): Call<ShoppingSessionStateResp>
}
