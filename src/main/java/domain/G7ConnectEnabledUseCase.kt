package domain

import app.config.Configuration2
import app.log.Logger
import app.model.ConnectionState
import app.model.Coordinates
import app.service.CityService
import app.service.UserAuthRepository
import usecase.UseCase

/**
 * Whether the connect offer is open to the signed-in user at [Params.location]: the user must be
 * signed in, allowed to connect, not of a subscriber code the configuration blacklists, and
 * located. Any other case is an [Response.Error] telling why.
 */
class G7ConnectEnabledUseCase(
    logger: Logger,
    private val userRepository: UserAuthRepository,
    private val configurationRepository: CityService,
) : UseCase<G7ConnectEnabledUseCase.Params, G7ConnectEnabledUseCase.Response>(logger) {

    data class Params(val location: Coordinates?)

    sealed class Response {
        data object Connected : Response()
        data class Error(val reason: Reason) : Response()
    }

    enum class Reason { NOT_SIGNED_IN, NOT_ALLOWED, NO_LOCATION }

    override suspend fun run(request: Params): Response {
        val user = (userRepository.userStateFlow().value as? ConnectionState.Connected)?.user
            ?: return Response.Error(Reason.NOT_SIGNED_IN)
        val configuration: Configuration2 =
            configurationRepository.cityFlow().value ?: configurationRepository.refreshCities()
        val blacklisted = user.serviceCode != null &&
            user.serviceCode in configuration.g7ConnectBlacklistedCodAbonnes
        return when {
            !user.connectAllowed || blacklisted -> Response.Error(Reason.NOT_ALLOWED)
            request.location == null -> Response.Error(Reason.NO_LOCATION)
            else -> Response.Connected
        }
    }
}
