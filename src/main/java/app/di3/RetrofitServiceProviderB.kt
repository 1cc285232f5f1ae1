package app.di3

import Vb.e_2
import Vb.h_2
import app.data.api2.ServiceLevelsApi

class RetrofitServiceProviderB(
  private val retrofitProvider: RetrofitProviderA
) : e_2<ServiceLevelsApi> {
  /**
   * Uses RetrofitProviderA; ServiceLevelsApi is fetched again on every get call.
   */
  override fun get(): ServiceLevelsApi {
    val api = retrofitProvider.get().b(ServiceLevelsApi::class.java)
    h_2.c(api)
    return api
  }
}
