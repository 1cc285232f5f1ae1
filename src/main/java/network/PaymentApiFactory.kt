package network

import app.data.api2.PaymentApi
import app.di3.RetrofitProviderB
import dagger.internal.Factory
import dagger.internal.Preconditions

/** Makes the backend's PaymentApi on the partners' Retrofit, as the graph builds it; a new one on each get. */
class PaymentApiFactory(
  private val retrofitProvider: RetrofitProviderB
) : Factory<PaymentApi> {
  override fun get(): PaymentApi {
    val api = retrofitProvider.get().create(PaymentApi::class.java)
    Preconditions.checkNotNullFromProvides(api)
    return api
  }
}
