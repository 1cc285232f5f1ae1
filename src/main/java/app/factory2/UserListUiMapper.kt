package app.factory2

import app.log.Logger
import app.service.AccountRepository
import app.service.BookingRepository
import app.service.UserAuthRepository

/**
 * The mapper a SettingsHolder keeps; its holders ask it nothing. ReportProviderFactory builds it
 * over the logger, the bookings, the signed-in user and the account.
 */
class UserListUiMapper @JvmOverloads constructor(
    val logger: Logger? = null,
    val bookingRepository: BookingRepository? = null,
    val userAuthRepository: UserAuthRepository? = null,
    val accountRepository: AccountRepository? = null,
)
