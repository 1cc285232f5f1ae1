package app.injection

import app.log.Logger
import app.service.BookingService

/** What [RepositoryFactory] builds from the same inputs as [TaxiSearchUseCase]; no file reads a member of it. */
class BookingsAction(
    private val logger: Logger,
    private val bookingService: BookingService,
)
