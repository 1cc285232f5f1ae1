package city

import app.log.Logger
import app.service.CityRepository
import fr.quarevan.app.data.model.City
import usecase.UseCase

/** The city of Paris, as the partners' cities hold it; fails when none is known. */
class RequireParisCityInteractor(
    logger: Logger,
    private val cityRepository: CityRepository,
) : UseCase<Unit, City>(logger) {

    override suspend fun run(request: Unit): City =
        requireNotNull(cityRepository.searchCities(PARIS)) { "No city named $PARIS" }

    private companion object {
        const val PARIS = "Paris"
    }
}
