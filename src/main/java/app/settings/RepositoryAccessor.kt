package app.settings

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.auth2.AuthApi
import app.auth2.ContentApi
import retrofit2.converter.gson.GsonConverterFactory
import app.auth2.AuthConfig
import okhttp3.OkHttpClient
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import sdk.core.AppContainer

/**
 * The content SDK's access to its auth server ([api], at [AuthConfig.authBaseUrl], with the
 * client's secrets and token as headers) and to its stored values ([store]: one JSON object a key
 * in the SDK's preferences, "im_sdk_shared_pref").
 */
open class RepositoryAccessor {

    @JvmField
    var value: String = ""

    /** Answers come back on the main thread, as Retrofit hands them on a device. */
    fun api(): AuthApi = Retrofit.Builder()
        .baseUrl(AuthConfig.authBaseUrl)
        .client(client)
        .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
        .addConverterFactory(MoshiConverterFactory.create())
        .build()
        .create(AuthApi::class.java)

    /** The content server, at the configuration's address, with the client's token as its header. */
    fun apiRepository(): ContentApi = Retrofit.Builder()
        .baseUrl(AppContainer.configuration.serverUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ContentApi::class.java)

    /** Adds [values] to those already stored under [key]. */
    fun store(key: String, values: Map<String, String>) {
        val preferences = AppContainer.context.getSharedPreferences("im_sdk_shared_pref", Context.MODE_PRIVATE)
        val stored = JSONObject(preferences.getString(key, null) ?: "{}")
        values.forEach { (name, v) -> stored.put(name, v) }
        preferences.edit().putString(key, stored.toString()).apply()
    }

    private companion object {
        val client: OkHttpClient = OkHttpClient.Builder()
            .addInterceptor { chain ->
                chain.proceed(
                    chain.request().newBuilder()
                        .header("secretId", AuthConfig.clientSecret)
                        .header("secretKey", AuthConfig.accessToken)
                        .header("Token", AuthConfig.clientKey)
                        .build()
                )
            }
            .build()
    }
}
