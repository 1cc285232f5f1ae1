/*
 * Builds objects for dependency injection by choosing what to construct from the numeric id. Both
 * branches cast the two injected providers to specific types, so a mismatched provider fails with
 * a ClassCastException at get() time.
 */
package app.account

import api.ApiRequestExecutor
import api.ApiRequestExecutorProvider
import api.BasicAuth
import app.data.api2.ReferentApi
import app.data.mapper.ReferentMapper
import android.content.Context
import app.db.AppDatabase
import app.db.DatabaseHolder
import app.db.DatabaseInstance
import dagger.internal.InstanceFactory
import javax.inject.Provider
import app.di3.RetrofitServiceProviderA
import app.log.Logger

class ServiceFactory2(
    private val delegate: Provider<Any>,
    private val provider: javax.inject.Provider<Any>,
    private val id: Int
) : Provider<Any> {
    override fun get(): Any =
        when (id) {
            // Id 0 creates a new ReferentRepository on each get(), with its API taken from the
            // Retrofit provider and its executor from ApiRequestExecutorProvider.
            0 -> ReferentRepository(
                api = (delegate as RetrofitServiceProviderA).get() as ReferentApi,
                requestExecutor = (provider as ApiRequestExecutorProvider).get() as ApiRequestExecutor,
                authorizationHelper = BasicAuth,
                mapper = ReferentMapper()
            )
            else -> {
                // Every id other than 0 lands here and expects an InstanceFactory that yields a
                // Context and a provider that yields a Logger.
                val context = (delegate as InstanceFactory<*>).get() as Context
                val logger = provider.get() as Logger
                val database: AppDatabase = DatabaseHolder.initialize<DatabaseInstance>(context)
                // The logger is set on the database before it is returned, so callers receive it
                // with the logger already attached.
                database.logger = logger
                database
            }
        }
}
