/*
 * Loads the loyalty home screen by running two use cases one after the other and merging their
 * results into the state, with the loading flag raised while they run.
 */
package fr.quarevan.app.ui.module.loyalty.home

internal suspend fun LoyaltyHomeViewModel.loadCoroutine() {
    stateHolder.value = stateHolder.value.copy(isLoading = true)
    val contactInfoResult = getLoyaltyProgramAndContactInfo(Unit)
    val loyaltyInfoResult = loyaltyInfoInteractor(Unit)

    val contactInfo = contactInfoResult.getOrNull()
    val loyaltyInfo = loyaltyInfoResult.getOrNull()

    // Fields stay null where a result yields no value; only a failed contact-info call sets
    // isError, so a failed loyalty-info call just leaves threshold null.
    stateHolder.value = stateHolder.value.copy(
        user = contactInfo?.user,
        loyaltyProgram = contactInfo?.userLoyaltyProgram,
        threshold = loyaltyInfo?.threshold,
        lostAndFoundNumber = contactInfo?.lostAndFoundNumber,
        clientServiceNumber = contactInfo?.clientServiceNumber,
        requestMuseumPassMail = contactInfo?.requestMuseumPassMail,
        requestSubscriptionMail = contactInfo?.requestSubscriptionMail,
        isLoading = false,
        isError = contactInfoResult is usecase.Outcome.Failure
    )
}
