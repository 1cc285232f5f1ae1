/*
 * Dagger factory that creates an AccountApi from the Retrofit given by RetrofitProviderB on each
 * get, rejecting a null result.
 */
package app.di3

import dagger.internal.Factory
import dagger.internal.Preconditions
import app.data.api2.AccountApi

class RetrofitServiceProviderE(
  private val retrofitProvider: RetrofitProviderB
) : Factory<AccountApi> {
  override fun get(): AccountApi {
    val api = retrofitProvider.get().create(AccountApi::class.java)
    Preconditions.checkNotNullFromProvides(api)
    return api
  }
}
