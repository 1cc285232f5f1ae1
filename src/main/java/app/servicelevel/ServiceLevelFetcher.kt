/*
 * A UseCase whose run hands the input string to LoginService.login and returns the ServiceLevel2
 * it yields.
 */
package app.servicelevel

import app.log.Logger
import app.model.ServiceLevel2
import app.service.LoginService
import usecase.UseCase

class ServiceLevelFetcher(
    logger: Logger,
    val serviceLevelRepository: LoginService,
) : UseCase<String, ServiceLevel2>(
    logger,
) {
    override suspend fun run(input: String): ServiceLevel2 {
        return serviceLevelRepository.login(input)
    }
}
