package app.di.providers3

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import app.log.Logger
import app.model.Environment
import datastore.DataStoreOps
import usecase.UseCase

private val lastUsedEnvironmentKey = stringPreferencesKey("last_used_environment")

/** The backend environment chosen last in the developer settings; null while none was chosen. */
class GetLastUsedEnvironmentInteractor(
    logger: Logger,
    private val dataStore: DataStore<Preferences>,
) : UseCase<Unit, Environment?>(logger) {
    override suspend fun run(request: Unit): Environment? =
        DataStoreOps.read(dataStore, lastUsedEnvironmentKey)?.let { Environment.valueOf(it) }
}

/** Keeps the backend environment chosen in the developer settings. */
class SetLastUsedEnvironmentInteractor(
    logger: Logger,
    private val dataStore: DataStore<Preferences>,
) : UseCase<Environment, Unit>(logger) {
    override suspend fun run(request: Environment) {
        DataStoreOps.write(dataStore, lastUsedEnvironmentKey, request.name)
    }
}
