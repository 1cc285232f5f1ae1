/*
 * Decides whether the user must accept a newer terms-of-use version. When appBrand.isAbo holds, it
 * answers no at once. Otherwise it loads the user's agreed version and the required version from
 * the two repositories and compares them.
 */
package app.provider

import brand.AppBrand
import app.log.Logger
import app.model.Version
import app.model.booking.isAbo
import app.service.PaymentSource
import app.service.UserAuthRepository
import usecase.UseCase

class TermsAcceptanceCheckUseCase(
    logger: Logger,
    private val appBrand: AppBrand,
    private val termsOfUseRepository: PaymentSource,
    private val userRepository: UserAuthRepository,
) : UseCase<Unit, TermsAcceptanceCheckUseCase.Response>(logger) {
    data class Response(
        val shouldAcceptTerms: Boolean,
        val requiredTermsOfUse: Version?,
    )

    override suspend fun run(params: Unit): Response = checkTermsAcceptance()

    suspend fun checkTermsAcceptance(): Response {
        /**
         * Neither repository is called on this path, so requiredTermsOfUse is null even if a
         * version exists.
         */
        if (this.appBrand.isAbo) {
            return Response(
                shouldAcceptTerms = false,
                requiredTermsOfUse = null,
            )
        }

        val agreedVersion = userRepository.loadUserCount()
        val requiredTermsOfUse = termsOfUseRepository.loadPaymentMethod()

        // Terms must be accepted when a required version exists and the user has agreed to none or an older one
        val shouldAcceptTerms =
            requiredTermsOfUse != null && (agreedVersion == null || agreedVersion < requiredTermsOfUse)

        /**
         * The required version is returned even when no acceptance is needed. For example, agreed
         * v2 and required v2 give false with v2.
         */
        return Response(
            shouldAcceptTerms = shouldAcceptTerms,
            requiredTermsOfUse = requiredTermsOfUse,
        )
    }
}
