package app.session

import app.log.Logger
import app.network.BaseUrlHolder
import usecase.UseCase

/** The backend base URL of the environment in use (the Datadog set-up tells production from it). */
class ResourceSupplier(
    logger: Logger,
    private val baseUrlHolder: BaseUrlHolder,
) : UseCase<Unit, ResourceSupplier.ApiManagerBaseUrl>(logger) {

    data class ApiManagerBaseUrl(val baseUrl: String)

    override suspend fun run(request: Unit): ApiManagerBaseUrl = ApiManagerBaseUrl(baseUrlHolder.baseUrl())
}
