package app.auth2

import app.model.CredentialsResponse
import app.model.SessionResponse
import app.model.TokenResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The content SDK's auth server: the client's credentials, its token, its session. */
interface AuthApi {

    @GET("credentials")
    fun credentials(): Call<CredentialsResponse>

    @POST("token")
    fun token(): Call<TokenResponse>

    @POST("session/init")
    fun initSession(@Query("time") requestTime: Long): Call<SessionResponse>

    @POST("session/update")
    fun updateSession(@Query("uid") uid: String, @Query("time") requestTime: Long, @Query("status") status: Int): Call<SessionResponse>
}
