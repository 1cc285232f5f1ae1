package app.di.module

import app.log.Logger
import app.service.AccountRepository
import app.service.BookingRepository
import app.servicelevel2.ServiceLevelSelector

/** What TripProviderFactory builds: a trip from the bookings and the account, its service level picked by the selector. */
class TripUseCase(
    val bookingRepository: BookingRepository,
    val accountRepository: AccountRepository,
    val logger: Logger,
    val serviceLevelSelector: ServiceLevelSelector,
)
