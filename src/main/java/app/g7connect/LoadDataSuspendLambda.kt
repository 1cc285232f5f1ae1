/*
 * Coroutine body that loads booking details for the given tag through the view model's interactor,
 * then passes successful results to TrackBookingValidationLambda for tracking.
 */
package app.g7connect

import booking.GetBookingDetail
import fr.quarevan.app.ui.module.g7connect.G7ConnectViewModel
import kotlinx.coroutines.CoroutineScope
import usecase.collectSuccess

class LoadDataSuspendLambda(
    val viewModel: G7ConnectViewModel,
    val tag: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.bookingDetailInteractor.invoke(GetBookingDetail.Params(tag))
        result.collectSuccess(TrackBookingValidationLambda(viewModel))
    }
}
