package network

import app.data.api2.DiscountCodeApi
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

/** Makes the backend's DiscountCodeApi on the Retrofit that [retrofitProvider] gives; a new one on each get. */
class DiscountCodeApiFactory(
  private val retrofitProvider: Provider<Retrofit>
) : Factory<DiscountCodeApi> {
  override fun get(): DiscountCodeApi {
    val api = retrofitProvider.get().create(DiscountCodeApi::class.java)
    Preconditions.checkNotNullFromProvides(api)
    return api
  }
}
