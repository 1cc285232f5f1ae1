package fr.quarevan.app.business.order

import app.log.Logger
import app.model.Cart
import app.model.ConnectionState
import app.model.Coordinates
import app.service.CityRepository
import app.service.UserAuthRepository
import fr.quarevan.app.data.model.City
import geo.DistanceComputer
import usecase.UseCase

/**
 * The city of the taxi operator serving a service area: none for Paris (its own operator), else
 * the nearest city among the partners of the signed-in user.
 */
class GetTaxiOperatorCityUseCase(
    logger: Logger,
    private val userRepository: UserAuthRepository,
    private val partnerRepository: CityRepository,
    private val distanceComputer: DistanceComputer,
) : UseCase<GetTaxiOperatorCityUseCase.Request, GetTaxiOperatorCityUseCase.Response>(logger) {

    data class Request(val area: Cart.ServiceArea)

    data class Response(val city: City?)

    override suspend fun run(request: Request): Response {
        val area = request.area as? Cart.ServiceArea.OutsideParis ?: return Response(null)
        val user = (userRepository.userStateFlow().value as? ConnectionState.Connected)?.user
            ?: return Response(null)
        val cities = partnerRepository.updateCity(user).flatMap { it.cities }
        return Response(
            cities.minByOrNull { distanceComputer.distance(area.location, Coordinates(it.latitude, it.longitude)) },
        )
    }
}
