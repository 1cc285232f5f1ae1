package app.di3

import Vb.e_2
import Vb.h_2
import app.data.api2.ReferentApi

class RetrofitServiceProviderA(
  private val retrofitProvider: RetrofitProviderA
) : e_2<ReferentApi> {
  /**
   * Uses RetrofitProviderA; ReferentApi is fetched again on every get call.
   */
  override fun get(): ReferentApi {
    val api = retrofitProvider.get().b(ReferentApi::class.java)
    h_2.c(api)
    return api
  }
}
