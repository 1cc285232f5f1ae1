package trips

import app.args.SummaryArgs

/** The trip of an order: what the trip summary shows of it ([dalritro.RecapDialogBinder]). */
class GetTripUseCase {
    /** The trip found: its dates and addresses. */
    data class Response(val trip: SummaryArgs.Ride)
}
