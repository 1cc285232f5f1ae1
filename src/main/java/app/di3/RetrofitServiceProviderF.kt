/*
 * Dagger factory that creates a VehicleApi from the Retrofit given by RetrofitProviderB on each
 * get, rejecting a null result.
 */
package app.di3

import dagger.internal.Factory
import dagger.internal.Preconditions
import app.data.api2.VehicleApi

class RetrofitServiceProviderF(
  private val retrofitProvider: RetrofitProviderB
) : Factory<VehicleApi> {
  override fun get(): VehicleApi {
    val api = retrofitProvider.get().create(VehicleApi::class.java)
    Preconditions.checkNotNullFromProvides(api)
    return api
  }
}
