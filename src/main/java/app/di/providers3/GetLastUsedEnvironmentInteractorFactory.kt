package app.di.providers3

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.log.Logger
import dagger.internal.Factory
import javax.inject.Provider

/** Reads the last environment chosen in the developer settings from the debug store. */
class GetLastUsedEnvironmentInteractorFactory(
    private val logger: Provider<Logger>,
    private val dataStore: Provider<DataStore<Preferences>>,
) : Factory<GetLastUsedEnvironmentInteractor> {
    override fun get(): GetLastUsedEnvironmentInteractor = GetLastUsedEnvironmentInteractor(logger.get(), dataStore.get())
}
