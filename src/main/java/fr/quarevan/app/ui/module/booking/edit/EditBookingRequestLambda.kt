/*
 * Requests a booking's details by its id and passes each successful result to SendEditEventLambda,
 * which records the edit in monitoring.
 */
package fr.quarevan.app.ui.module.booking.edit

import bookingupdate.UpdateBookingUseCase
import usecase.collectResult

private class EditBookingRequestLambda(
    private val owner: BrilaNoViewModel,
    private val bookingId: String
) {

    suspend operator fun invoke() {
        collectResult(
            owner.getBookingDetailUseCase(UpdateBookingUseCase.UpdateBookingRequest(bookingId)),
            SendEditEventLambda(owner)
        )
    }
}
