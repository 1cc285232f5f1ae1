/*
 * Maps the home screen's inputs (user, badge counts, tutorial visibility and credit card state)
 * into one HomeUiState made of a header, an optional loyalty detail and a credit card block. The
 * collectors and coroutines in this package call buildUiState again whenever one of these inputs
 * changes, always passing the full current set. No input makes the mapping fail: a null user,
 * badge state or card data falls back to empty, zero or hidden values.
 */
package fr.quarevan.app.ui.module.home

import android.content.res.Resources
import brand.AppBrand
import creditcard.CreditCardBrandUiMapper
import fr.quarevan.app.R
import app.vehicle.greenskin.GreenSkinChecker
import app.home.AccountNameMapper
import model.LoyaltyLevel
import model.loyaltyLevel
import payment.GetUserCurrentCreditCardInteractor.CreditCardDetails
import app.model.SubscriberAccount
import app.model.User
import app.model.booking.isAbo

class HomeUiStateMapper(
    private val appBrand: AppBrand,
    private val resources: Resources,
    private val creditCardBrandUiMapper: CreditCardBrandUiMapper,
    private val accountNameMapper: AccountNameMapper,
    private val greenSkinChecker: GreenSkinChecker,
) {
    fun buildUiState(
        user: User?,
        badgeState: HomeViewModel.BadgeState?,
        tutorialVisibility: HomeViewModel.VisibilityState?,
        creditCardState: HomeViewModel.CreditCardState,
    ): HomeUiState {
        // The badge total is upcoming plus ratable bookings, each counting as 0 when absent. For
        // example, 2 upcoming and 1 ratable give 3, and a null badgeState gives 0.
        val badge = HomeUiState.ViewModelFactory(
            (badgeState?.upcomingBookingCount ?: 0) + (badgeState?.ratableBookingCount ?: 0),
        )
        // A detail exists only for Silver, Gold, Platinum or Diamond users while the tutorial is
        // Visible. Starter, Bronze, a missing loyalty level, or a Hidden or null visibility all
        // yield null.
        val detail = user?.loyaltyProgram?.loyaltyLevel?.let { level ->
            val labelRes = when (level) {
                LoyaltyLevel.Starter -> null
                LoyaltyLevel.Bronze -> null
                LoyaltyLevel.Silver -> R.string.top_bar_loyalty_label_silver
                LoyaltyLevel.Gold -> R.string.top_bar_loyalty_label_gold
                LoyaltyLevel.Platinum -> R.string.top_bar_loyalty_label_platinum
                LoyaltyLevel.Diamond -> R.string.top_bar_loyalty_label_diamond
            }
            if (labelRes == null || tutorialVisibility !is HomeViewModel.VisibilityState.Visible) {
                return@let null
            }
            // The level itself is passed as the pill colour source, and the animation flag comes
            // straight from the Visible state.
            HomeUiState.HomeUiStateDetail(
                levelLabel = resources.getString(labelRes),
                backgroundPillColors = level,
                shouldAnimateButton = tutorialVisibility.shouldAnimate,
            )
        }
        // Special accounts carrying the default "G7" account name show no name
        val userName = user?.let {
            if (it.isSpecialAccount() && it.displayName == "G7") {
                null
            } else {
                it.displayName
            }
        }
        // Only SubscriberAccount users get an icon. The checks run in order, so a special account
        // shows the car icon even if it is also Canada.
        val serviceTypeIcon = (user as? SubscriberAccount)?.let {
            when {
                it.isSpecialAccount() -> R.drawable.commons_ic_car
                it.isCanada() -> R.drawable.commons_ic_caa_canada
                it.isCanadaCap() -> R.drawable.commons_ic_car_canada
                else -> R.drawable.commons_ic_car
            }
        }
        // The green-skin icon depends only on the checker's answer for this user, which may be
        // null.
        val greenSkinIcon = if (greenSkinChecker.isGreenSkin(user)) R.drawable.ic_greenskin else null

        val header = HomeUiState.HomeUiStateHeader(
            userName = userName,
            serviceTypeIcon = serviceTypeIcon,
            greenSkinIcon = greenSkinIcon,
            badgeCount = badge,
            isAboBrand = appBrand.isAbo,
            isSubscriber = user?.isSpecialAccount() ?: false,
        )

        // A card block is built only when both the response and its payment selection are present.
        // The pair is carried forward so the next step sees both as non-null.
        val creditCardUiState = creditCardState.getCurrentCreditCardResponse
            ?.let { creditCardResponse ->
                creditCardResponse.paymentSelection?.let {
                    creditCardResponse to it
                }
            }
            ?.let { (creditCardResponse, paymentSelection) ->
                val hideCreditCardWarning = creditCardState.shouldShowCreditCardWarning
                val cardType = paymentSelection.cardType

                // Primary and Surface differ only in button text and style. Other, or a null
                // details value, falls to the same empty state as missing data.
                when (creditCardResponse.creditCardDetails) {
                    CreditCardDetails.Primary -> {
                        val buttonTextRes = resources.getString(R.string.text_button_update_credit_card)
                        // For both the Primary and Surface cases, warning visibility is taken
                        // directly from shouldShowCreditCardWarning.
                        val showWarning = hideCreditCardWarning
                        HomeUiState.CreditCardUiState(
                            creditCardWarningShouldBeVisible = showWarning,
                            buttonText = buttonTextRes,
                            buttonIcon = creditCardBrandUiMapper.cardIconRes(cardType),
                            buttonStyle = HomeUiState.CreditCardUiState.Style.PRIMARY,
                        )
                    }
                    CreditCardDetails.Secondary.Surface -> {
                        val buttonTextRes = resources.getString(R.string.text_button_add_default_credit_card)
                        HomeUiState.CreditCardUiState(
                            creditCardWarningShouldBeVisible = hideCreditCardWarning,
                            buttonText = buttonTextRes,
                            buttonIcon = creditCardBrandUiMapper.cardIconRes(cardType),
                            buttonStyle = HomeUiState.CreditCardUiState.Style.SURFACE,
                        )
                    }
                    CreditCardDetails.Secondary.Other,
                    null,
                    -> HomeUiState.CreditCardUiState(
                        creditCardWarningShouldBeVisible = false,
                        buttonText = null,
                        buttonIcon = null,
                        buttonStyle = null,
                    )
                }
            } ?: HomeUiState.CreditCardUiState(
                creditCardWarningShouldBeVisible = false,
                buttonText = null,
                buttonIcon = null,
                buttonStyle = null,
            )

        return HomeUiState(
            homeUiStateHeader = header,
            homeUiStateDetail = detail,
            creditCardUiState = creditCardUiState,
        )
    }
}
