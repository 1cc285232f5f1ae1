/*
 * Reads the earliest pick-up date from a trip date check response, returned untyped.
 */
package dalritro

import domain.CheckTripDateUseCase

class RecapResultSecondGetter : (CheckTripDateUseCase.Response) -> Any? {
    override fun invoke(response: CheckTripDateUseCase.Response): Any? = response.earliestPickUpDate
}
