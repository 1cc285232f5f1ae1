package bookingapi

import app.data.api2.BookingApi
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

/**
 * Makes the BookingApi that the booking updates go through, on the Retrofit that
 * [retrofitProvider] gives (the updates' own client); a new one on each get.
 */
class SecondaryBookingApiFactory(
  private val retrofitProvider: Provider<Retrofit>
) : Factory<BookingApi> {
  override fun get(): BookingApi {
    val api = retrofitProvider.get().create(BookingApi::class.java)
    Preconditions.checkNotNullFromProvides(api)
    return api
  }
}
