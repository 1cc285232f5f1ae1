/*
 * Dagger factory that creates a UserAddressApi from the Retrofit given by RetrofitProviderB on
 * each get and rejects a null result.
 */
package app.di3

import dagger.internal.Factory
import dagger.internal.Preconditions
import app.data.api2.UserAddressApi

class RetrofitServiceProviderD(
  private val retrofitProvider: RetrofitProviderB
) : Factory<UserAddressApi> {
  override fun get(): UserAddressApi {
    val api = retrofitProvider.get().create(UserAddressApi::class.java)
    Preconditions.checkNotNullFromProvides(api)
    return api
  }
}
