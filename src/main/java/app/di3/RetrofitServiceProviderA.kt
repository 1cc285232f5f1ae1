/*
 * Dagger factory that creates a ReferentApi from the Retrofit given by RetrofitProviderA on each
 * get and rejects a null result.
 */
package app.di3

import dagger.internal.Factory
import dagger.internal.Preconditions
import app.data.api2.ReferentApi

class RetrofitServiceProviderA(
  private val retrofitProvider: RetrofitProviderA
) : Factory<ReferentApi> {
  override fun get(): ReferentApi {
    val api = retrofitProvider.get().create(ReferentApi::class.java)
    Preconditions.checkNotNullFromProvides(api)
    return api
  }
}
