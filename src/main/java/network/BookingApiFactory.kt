package network

import app.data.api2.BookingApi
import app.di3.RetrofitProviderB
import dagger.internal.Factory
import dagger.internal.Preconditions

/** Makes the backend's BookingApi on the partners' Retrofit, as the graph builds it; a new one on each get. */
class BookingApiFactory(
  private val retrofitProvider: RetrofitProviderB
) : Factory<BookingApi> {
  override fun get(): BookingApi {
    val api = retrofitProvider.get().create(BookingApi::class.java)
    Preconditions.checkNotNullFromProvides(api)
    return api
  }
}
