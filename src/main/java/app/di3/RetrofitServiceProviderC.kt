package app.di3

import Vb.e_2
import Vb.h_2
import app.data.api2.TaxiApi

class RetrofitServiceProviderC(
  private val retrofitProvider: RetrofitProviderA
) : e_2<TaxiApi> {
  /**
   * Uses RetrofitProviderA; TaxiApi is fetched again on every get call.
   */
  override fun get(): TaxiApi {
    val api = retrofitProvider.get().b(TaxiApi::class.java)
    h_2.c(api)
    return api
  }
}
