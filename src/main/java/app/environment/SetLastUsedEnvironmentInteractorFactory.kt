package app.environment

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.di.providers3.SetLastUsedEnvironmentInteractor
import app.log.Logger
import dagger.internal.Factory
import javax.inject.Provider

/** Keeps the environment chosen in the developer settings in the debug store. */
class SetLastUsedEnvironmentInteractorFactory(
    private val logger: Provider<Logger>,
    private val dataStore: Provider<DataStore<Preferences>>,
) : Factory<SetLastUsedEnvironmentInteractor> {
    override fun get(): SetLastUsedEnvironmentInteractor = SetLastUsedEnvironmentInteractor(logger.get(), dataStore.get())
}
