/*
 * Validates the given cart against the booking service for the current user, reading that user
 * once from its state flow. When the brand's isGp check holds and the user's parsed cgu version
 * differs from the cart's version, it logs the user in again with their stored login and password,
 * ignoring the outcome. An API error whose code contains the invalid_ref marker is turned into a
 * BookingUpdateException, and every other ErrorResult is rethrown unchanged.
 */
package app.cart

import brand.AppBrand
import app.error.ApiErrors
import app.error.BookingUpdateException
import app.error.ErrorResult
import app.log.Logger
import app.sync.UserLoginWithSynchronizationCoordinator
import app.model.BookingConfirmation
import app.model.Cart
import app.model.Credentials
import app.model.User
import app.model.booking.isGp
import app.model.parseVersion
import app.service.BookingRepository
import app.service.UserAuthRepository
import usecase.UseCase
import data.flow.collectState

class BookingConfirmationUseCase(
    logger: Logger,
    private val appBrand: AppBrand,
    private val userRepository: UserAuthRepository,
    private val userLoginWithSynchronizationCoordinator: UserLoginWithSynchronizationCoordinator,
    private val orderRepository: BookingRepository
) : UseCase<BookingConfirmationUseCase.Request, BookingConfirmationUseCase.Response>(logger) {

    data class Request(
        val cart: Cart
    )

    data class Response(
        val bookingConfirmation: BookingConfirmation
    )

    override suspend fun run(request: Request): Response {
        return try {
            val user = userRepository.userStateFlow().collectState()
            // Validation runs before the version check, so if it throws, the re-login is skipped.
            val bookingConfirmation = orderRepository.validateBooking(user, request.cart)
            // A null cgu version gives a null userVersion, so the re-login is skipped only if the
            // cart's version is null as well.
            val userVersion = user.cgu.version?.parseVersion()
            val isGoPass = appBrand.isGp
            if (isGoPass && userVersion != request.cart.version) {
                synchronizeLogin(user)
            }

            return Response(bookingConfirmation)
        } catch (e: ErrorResult) {
            // synchronizeLogin wraps its call in runCatching, so failures only reach this catch
            // from loading the user or validating the booking.
            when {
                e is ApiErrors.ApiError
                        && e.errorCode()?.contains("abo_user.exceptions.invalid_ref") == true -> {
                    throw BookingUpdateException(message = e.errorMessage())
                }

                else -> throw e
            }
        }
    }

    suspend fun synchronizeLogin(user: User) {
        // Failures of the re-login are ignored.
        runCatching {
            // The runCatching result is discarded, so callers cannot tell whether the re-login
            // succeeded.
            userLoginWithSynchronizationCoordinator.login(
                Credentials(
                    username = user.login,
                    password = user.password
                )
            )
        }
    }
}
