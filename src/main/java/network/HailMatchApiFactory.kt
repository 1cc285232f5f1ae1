package network

import app.data.api2.HailMatchApi
import app.di3.RetrofitProviderB
import dagger.internal.Factory
import dagger.internal.Preconditions

/** Makes the backend's HailMatchApi on the partners' Retrofit, as the graph builds it; a new one on each get. */
class HailMatchApiFactory(
  private val retrofitProvider: RetrofitProviderB
) : Factory<HailMatchApi> {
  override fun get(): HailMatchApi {
    val api = retrofitProvider.get().create(HailMatchApi::class.java)
    Preconditions.checkNotNullFromProvides(api)
    return api
  }
}
