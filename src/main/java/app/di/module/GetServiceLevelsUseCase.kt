package app.di.module

import app.log.Logger
import app.model.ServiceLevel2
import app.service.AccountRepository
import usecase.UseCase

/** The service levels with their offers priced for the cart's ride. */
class GetServiceLevelsUseCase(
    logger: Logger,
    private val accountRepository: AccountRepository,
) : UseCase<Unit, GetServiceLevelsUseCase.Response>(logger) {

    override suspend fun run(request: Unit) = Response(accountRepository.getServiceLevels())

    data class Response(val serviceLevels: List<ServiceLevel2>)
}
