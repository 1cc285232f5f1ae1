/*
 * Use case that ignores its Unit input and returns the repository's selectedCity; the logger goes
 * to the UseCase base.
 */
package app.partner2

import app.log.Logger
import usecase.UseCase
import app.service.CityRepository
import fr.quarevan.app.data.model.City

class CityListLoader(
    logger: Logger,
    private val partnerRepository: CityRepository
) : UseCase<Unit, City>(logger) {

    override suspend fun run(input: Unit): City {
        return partnerRepository.selectedCity
    }
}
