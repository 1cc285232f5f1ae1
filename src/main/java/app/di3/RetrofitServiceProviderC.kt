/*
 * Dagger factory that creates a TaxiApi from RetrofitProviderA's Retrofit on each get and rejects
 * a null result.
 */
package app.di3

import dagger.internal.Factory
import dagger.internal.Preconditions
import app.data.api2.TaxiApi

class RetrofitServiceProviderC(
  private val retrofitProvider: RetrofitProviderA
) : Factory<TaxiApi> {
  override fun get(): TaxiApi {
    val api = retrofitProvider.get().create(TaxiApi::class.java)
    Preconditions.checkNotNullFromProvides(api)
    return api
  }
}
