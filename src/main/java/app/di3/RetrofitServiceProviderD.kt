package app.di3

import Vb.e_2
import Vb.h_2
import app.data.api2.UserAddressApi

class RetrofitServiceProviderD(
  private val retrofitProvider: RetrofitProviderB
) : e_2<UserAddressApi> {
  /**
   * Uses RetrofitProviderB; UserAddressApi is fetched again on every get call.
   */
  override fun get(): UserAddressApi {
    val api = retrofitProvider.get().b(UserAddressApi::class.java)
    h_2.c(api)
    return api
  }
}
