/*
 * Loads cities and uploads through the upload source in parallel, reports an ErrorResult to the
 * crash helper, then rethrows it to the caller.
 */
package app.di2

import app.crash.CrashHelper
import app.log.Logger
import app.error.ErrorResult
import app.service.CityService
import app.service.UploadSource
import usecase.UseCase
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope

class ConfigSyncUseCase(
    logger: Logger,
    private val configurationRepository: CityService,
    private val crashReporter: CrashHelper,
    private val pingRepository: UploadSource,
) : UseCase<Unit, Unit>(logger) {

    override suspend fun run(params: Unit) {
        // Both calls start before either is waited on, so they run concurrently; a failed one
        // does not cancel the other.
        supervisorScope {
            try {
                val configurationJob = async {
                    configurationRepository.loadCities()
                }
                val pingJob = async {
                    pingRepository.upload()
                }

                // join only waits, so a failure thrown by loadCities is not rethrown here; await
                // does rethrow an upload failure into the catch.
                configurationJob.join()
                pingJob.await()
            } catch (error: ErrorResult) {
                crashReporter.report(error)
                throw error
            }
        }
    }
}
