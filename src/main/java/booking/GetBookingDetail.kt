package booking

import app.log.Logger
import app.model.BookingDetail
import app.model.BookingInfo2
import bookingupdate.UpdateBookingUseCase
import bookings.GetBookingDetailUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import usecase.Outcome
import usecase.UseCase

/** The detail of one booking, read again from the backend, for the booking edition. */
class GetBookingDetail(
    logger: Logger,
    private val getBookingDetailUseCase: GetBookingDetailUseCase,
) : UseCase<GetBookingDetail.Input, BookingDetail>(logger) {

    data class Input(val bookingId: String)

    /** The booking whose detail [GetBookingDetailInteractor] loads. */
    data class Params(val bookingId: String)

    override suspend fun run(request: Input): BookingDetail =
        getBookingDetailUseCase.execute(GetBookingDetailUseCase.Request(request.bookingId)).getOrThrow().bookingDetail

    /** A changed booking read back under its new id, as one outcome (the edition's tracking). */
    fun readBack(request: UpdateBookingUseCase.UpdateBookingRequest): Flow<Outcome<BookingInfo2>> = flow {
        emit(getBookingDetailUseCase.execute(GetBookingDetailUseCase.Request(request.bookingId)))
    }
}
