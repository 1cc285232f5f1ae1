package network

import app.data.api2.AddressApi
import app.di3.RetrofitProviderB
import dagger.internal.Factory
import dagger.internal.Preconditions

/** Makes the backend's AddressApi on the partners' Retrofit, as the graph builds it; a new one on each get. */
class AddressApiFactory(
  private val retrofitProvider: RetrofitProviderB
) : Factory<AddressApi> {
  override fun get(): AddressApi {
    val api = retrofitProvider.get().create(AddressApi::class.java)
    Preconditions.checkNotNullFromProvides(api)
    return api
  }
}
