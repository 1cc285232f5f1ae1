package app.di3

import Vb.e_2
import Vb.h_2
import app.data.api2.VehicleApi

class RetrofitServiceProviderF(
  private val retrofitProvider: RetrofitProviderB
) : e_2<VehicleApi> {
  /**
   * Uses RetrofitProviderB; VehicleApi is fetched again on every get call.
   */
  override fun get(): VehicleApi {
    val api = retrofitProvider.get().b(VehicleApi::class.java)
    h_2.c(api)
    return api
  }
}
