/*
 * Picks the loyalty account source, which is either the remote repository or a fake one.
 */
package app.injection3

import app.account.FakeAccountRepository
import app.account.AccountRepository as LoyaltyRemoteDataSource
import app.account.UseCaseFactory
import app.debug.DebugValuesHolder

class LoyaltyDataSourceFactory(
    val remoteDataSource: UseCaseFactory,
    val debugValuesProvider: javax.inject.Provider<DebugValuesHolder>
) : dagger.internal.Factory<Any> {
    override fun get(): Any {
        // The cast throws ClassCastException if the use-case factory returns any other type.
        val remote = remoteDataSource.get() as LoyaltyRemoteDataSource
        val stub = FakeAccountRepository()
        val debugValues = debugValuesProvider.get()
        // Both sources are built on every call. The fake is returned only when the debug
        // preference is true, and its default is false.
        return if (debugValues.preferences.getBoolean("dummy_loyalty_code_debug_config", false)) stub else remote
    }
}
