/*
 * Dagger factory that creates a ServiceLevelsApi from the Retrofit given by RetrofitProviderA on
 * each get and rejects a null result.
 */
package app.di3

import dagger.internal.Factory
import dagger.internal.Preconditions
import app.data.api2.ServiceLevelsApi

class RetrofitServiceProviderB(
  private val retrofitProvider: RetrofitProviderA
) : Factory<ServiceLevelsApi> {
  override fun get(): ServiceLevelsApi {
    val api = retrofitProvider.get().create(ServiceLevelsApi::class.java)
    Preconditions.checkNotNullFromProvides(api)
    return api
  }
}
