package network

import app.data.api2.PoiApi
import app.di3.RetrofitProviderB
import dagger.internal.Factory
import dagger.internal.Preconditions

class PoiApiFactory(
  private val retrofitProvider: RetrofitProviderB
) : Factory<PoiApi> {
  /**
   * Uses RetrofitProviderB (the partners' Retrofit, as the graph builds PoiApi); PoiApi is fetched
   * again on every get call.
   */
  override fun get(): PoiApi {
    val api = retrofitProvider.get().create(PoiApi::class.java)
    Preconditions.checkNotNullFromProvides(api)
    return api
  }
}
