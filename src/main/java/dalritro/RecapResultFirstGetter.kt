/*
 * Reads the schedule date from a trip date check response, returned untyped.
 */
package dalritro

import domain.CheckTripDateUseCase

class RecapResultFirstGetter : (CheckTripDateUseCase.Response) -> Any? {
    override fun invoke(response: CheckTripDateUseCase.Response): Any? = response.scheduleDate
}
