package app.di3

import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * The backend's XML Retrofit: the base URL of the environment in use (read on every get, so a
 * change made in the debug menu applies to the next instance) over a new client from the shared
 * builder, decoding with xmlutil.
 */
class RetrofitProviderA(
  private val baseUrlSource: SourceCollectorA,
  private val httpClientBuilderProvider: Provider<OkHttpClient.Builder>,
) : Factory<Retrofit> {
  override fun get(): Retrofit {
    val baseUrl = runBlocking { baseUrlSource.collect() }
    return RetrofitFactory.createRetrofit(
      url = baseUrl,
      client = httpClientBuilderProvider.get().build(),
      useXml = true,
      useJson = false,
    )
  }
}
