package network

import app.data.api2.KioskApi
import app.di3.RetrofitProviderB
import dagger.internal.Factory
import dagger.internal.Preconditions

class KioskApiFactory(
  private val retrofitProvider: RetrofitProviderB
) : Factory<KioskApi> {
  /**
   * Uses RetrofitProviderB (the backend's XML Retrofit of the account APIs); KioskApi is fetched
   * again on every get call.
   */
  override fun get(): KioskApi {
    val api = retrofitProvider.get().create(KioskApi::class.java)
    Preconditions.checkNotNullFromProvides(api)
    return api
  }
}
