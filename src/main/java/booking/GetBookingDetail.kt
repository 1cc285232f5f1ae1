package booking

import app.log.Logger
import app.model.BookingDetail
import bookings.GetBookingDetailUseCase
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
}
