package network

import app.data.api2.FollowApi
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

/** Makes the follow service's FollowApi on the JSON Retrofit that [retrofitProvider] gives; a new one on each get. */
class FollowApiFactory(
  private val retrofitProvider: Provider<Retrofit>
) : Factory<FollowApi> {
  override fun get(): FollowApi {
    val api = retrofitProvider.get().create(FollowApi::class.java)
    Preconditions.checkNotNullFromProvides(api)
    return api
  }
}
