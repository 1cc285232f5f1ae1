package address

import api.ApiRequestExecutor
import app.data.api2.AddressApi
import app.error.ApiErrors
import app.log.Logger
import app.model.Destination
import usecase.UseCase

/**
 * Whether rides can start at a place: the backend's address check (address/use) with its
 * Île-de-France flag set accepts only addresses of the region, and refuses the others. A refusal
 * answers false; a failure to get an answer (network, server) is a failure of the check.
 */
class CheckIfAddressIsInIleDeFranceUseCase(
    logger: Logger,
    private val requestExecutor: ApiRequestExecutor,
    private val addressApi: AddressApi,
) : UseCase<Destination, CheckIfAddressIsInIleDeFranceUseCase.Response>(logger) {

    data class Response(val isInIleDeFrance: Boolean)

    override suspend fun run(request: Destination): Response {
        val address = request.address
        // "10 rue de Rivoli" goes as number "10" and street "rue de Rivoli".
        val line = address.line1?.trim()
        val number = line?.let { STREET_NUMBER.find(it) }
        val call = addressApi.validateAddress(
            idf = "Y",
            strNum = number?.groupValues?.get(1) ?: "",
            strSuffix = null,
            strName = number?.groupValues?.get(2) ?: line,
            city = address.city,
            zipCode = address.postalCode,
            lat = address.coordinates.latitude.toString(),
            lon = address.coordinates.longitude.toString(),
            cc = null,
        )
        return try {
            requestExecutor.executeOnce(call)
            Response(true)
        } catch (refused: ApiErrors.ApiError) {
            Response(false)
        }
    }

    private companion object {
        val STREET_NUMBER = Regex("^(\\d+)\\s+(.+)$")
    }
}
