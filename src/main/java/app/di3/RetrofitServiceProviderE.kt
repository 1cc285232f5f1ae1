package app.di3

import Vb.e_2
import Vb.h_2
import app.data.api2.AccountApi

class RetrofitServiceProviderE(
  private val retrofitProvider: RetrofitProviderB
) : e_2<AccountApi> {
  /**
   * Uses RetrofitProviderB; AccountApi is fetched again on every get call.
   */
  override fun get(): AccountApi {
    val api = retrofitProvider.get().b(AccountApi::class.java)
    h_2.c(api)
    return api
  }
}
