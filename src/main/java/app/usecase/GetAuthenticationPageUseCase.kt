package app.usecase

import api.BasicAuth
import app.account.TokenRepository
import app.cardauth.CardAuthenticationArgs
import app.data.api2.BookingApi
import app.data.api2.HailMatchApi
import app.log.Logger
import app.logout.GetCurrentUserUseCase
import app.model.PaymentCardAuthenticationPage
import usecase.UseCase

/**
 * Loads the 3-D Secure page of a quote's card for the signed-in account: the booking's page for an
 * order, the hail-match page for a taxi taken by its code.
 */
class GetAuthenticationPageUseCase(
    logger: Logger,
    private val getCurrentUser: GetCurrentUserUseCase,
    private val bookingApi: BookingApi,
    private val hailMatchApi: HailMatchApi,
    private val tokenRepository: TokenRepository,
) : UseCase<CardAuthenticationArgs, GetAuthenticationPageUseCase.Result>(logger) {

    data class Result(val page: PaymentCardAuthenticationPage)

    override suspend fun run(request: CardAuthenticationArgs): Result {
        val user = getCurrentUser.getCurrentUser().user
        val auth = BasicAuth.encode(user.login, user.password)
        val call = when (request) {
            is CardAuthenticationArgs.OrderArgs ->
                bookingApi.fetchAcsAuthentication(auth, user.appKey, user.accountId, request.token)
            is CardAuthenticationArgs.G7ConnectArgs ->
                hailMatchApi.fetchHailMatchAuthentication(auth, user.appKey, user.accountId, request.token)
        }
        return Result(tokenRepository.fetchPaymentToken(call))
    }
}
