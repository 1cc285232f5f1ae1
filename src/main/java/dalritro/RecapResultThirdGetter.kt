/*
 * Reads the latest pick-up date from a trip date check response, returned untyped.
 */
package dalritro

import domain.CheckTripDateUseCase

class RecapResultThirdGetter : (CheckTripDateUseCase.Response) -> Any? {
    override fun invoke(response: CheckTripDateUseCase.Response): Any? = response.latestPickUpDate
}
