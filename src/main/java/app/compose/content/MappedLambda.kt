/*
 * Applies one of two mappings picked by id. Id 0 truncates a Float state to Int, passes it to the
 * (Int) -> Unit in ctx and returns Unit. Any other id returns a copy of the recap state with ctx
 * as its booking info.
 */
package app.compose.content

import app.model.BookingInfo
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroViewModel

class MappedLambda(private val ctx: Any, private val id: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(state: Any?): Any? {
        when (id) {
            0 -> {
                (ctx as (Int) -> Unit)((state as Float).toInt())
                return Unit
            }
            else -> {
                val recapState = state as DalriTroViewModel.RecapUiState
                // A null bookingDetails stays null, so in that case the BookingInfo is not kept.
                return recapState.copy(bookingDetails = recapState.bookingDetails?.copy(bookingInfo = ctx as BookingInfo))
            }
        }
    }
}
