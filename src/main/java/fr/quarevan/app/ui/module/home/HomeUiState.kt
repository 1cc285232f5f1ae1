package fr.quarevan.app.ui.module.home

import androidx.annotation.DrawableRes
import model.LoyaltyLevel

/** What home shows: its header, the loyalty pill (null: none) and the payment card part. */
data class HomeUiState(
    val homeUiStateHeader: HomeUiStateHeader,
    val homeUiStateDetail: HomeUiStateDetail?,
    val creditCardUiState: CreditCardUiState,
) {
    /** The card part, under the names the banners read it by. */
    val creditCard: CreditCardUiState get() = creditCardUiState
    val creditCardWarning: CreditCardUiState get() = creditCardUiState

    /** The badge on the menu button: upcoming plus ratable bookings. */
    data class ViewModelFactory(val count: Int)

    data class HomeUiStateHeader(
        val userName: String?,
        @DrawableRes val serviceTypeIcon: Int?,
        @DrawableRes val greenSkinIcon: Int?,
        val badgeCount: ViewModelFactory,
        val isAboBrand: Boolean,
        val isSubscriber: Boolean,
    )

    data class HomeUiStateDetail(
        val levelLabel: String,
        val backgroundPillColors: LoyaltyLevel,
        val shouldAnimateButton: Boolean,
    )

    data class CreditCardUiState(
        val creditCardWarningShouldBeVisible: Boolean,
        val buttonText: String?,
        @DrawableRes val buttonIcon: Int?,
        val buttonStyle: Style?,
    ) {
        enum class Style { PRIMARY, SURFACE }
    }
}
