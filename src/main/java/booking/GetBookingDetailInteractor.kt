package booking

import bookings.GetBookingDetailUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import model.BookingDetailResult
import usecase.Outcome

/**
 * The detail of one booking, read again from the backend through the booking repository (home and
 * the connect screen hold it). The flow gives one outcome: the detail, or the error that stopped it.
 */
class GetBookingDetailInteractor(
    private val getBookingDetailUseCase: GetBookingDetailUseCase,
) {
    operator fun invoke(params: GetBookingDetail.Params): Flow<Outcome<BookingDetailResult>> = flow {
        val outcome = getBookingDetailUseCase.execute(GetBookingDetailUseCase.Request(params.bookingId))
        emit(
            when (outcome) {
                is Outcome.Success -> Outcome.Success(BookingDetailResult(outcome.value.bookingDetail))
                is Outcome.Failure -> outcome
            }
        )
    }
}
