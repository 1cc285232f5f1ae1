/*
 * Builds the loyalty alert's UI model and routes its two actions. On creation it loads the current
 * user, records the last loyalty alert, then fetches loyalty info and publishes the title,
 * subtitle, points and level. If the user lookup fails, nothing is recorded and no UI state is
 * posted. In that case currentUser stays null, so acknowledging takes the no-voucher route.
 */
package fr.quarevan.app.ui.module.loyalty.alert

import app.logout.GetCurrentUserUseCase
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections as ActionIdDirections
import event.AddressListEvent
import fr.quarevan.app.ui.module.common.navigation.NavigationStackMode
import fr.quarevan.app.ui.module.loyalty.promocodes.LoyaltyPromoCodesArgs
import java.time.ZonedDateTime
import kotlinx.coroutines.launch
import app.log.Logger
import loyalty.LastLoyaltyAlertUseCase
import loyalty.RewardResult
import loyalty.UserInfoUseCase
import loyalty2.ActionLoyaltyAlertToLoyaltyPromoCodes
import loyalty2.LoyaltyAlertUiMapper
import loyalty2.LoyaltyAlertUiModel
import base.BaseViewModel
import app.model.User

public class LoyaltyAlertViewModel(
    getCurrentUser: GetCurrentUserUseCase,
    logger: Logger,
    private val getLoyaltyInfo: UserInfoUseCase,
    private val saveLastLoyaltyAlert: LastLoyaltyAlertUseCase,
    private val mapper: LoyaltyAlertUiMapper,
) : BaseViewModel<LoyaltyAlertAction, AddressListEvent>(logger) {

    /**
     * Set only after the user lookup succeeds; onAction reads it to pick the acknowledge
     * destination.
     */
    private var currentUser: User? = null

    private val mutableUiState = MutableLiveData<LoyaltyAlertUiModel>()

    public val uiState: LiveData<LoyaltyAlertUiModel> = mutableUiState

    init {
        viewModelScope.launch {
            // A failed call or a missing user ends the coroutine here, before anything is saved.
            val user = getCurrentUser.execute(Unit).getOrNull()?.user ?: return@launch
            currentUser = user

            // The alert is recorded as None when the user has no voucher (promo code); otherwise it uses the
            // voucher creation date, or now if there is none.
            saveLastLoyaltyAlert.save(
                value = when {
                    user.loyaltyProgram?.voucher == null -> LastLoyaltyAlertUseCase.Value.None
                    else -> LastLoyaltyAlertUseCase.Value.WithDate(
                        date = user.loyaltyProgram?.voucher?.creationDate ?: ZonedDateTime.now(),
                    )
                },
            )
            // Runs only after the alert has been saved, so the record exists even if the loyalty
            // info lookup below fails.
            updateState(user)
        }
    }

    private suspend fun updateState(user: User) {
        // Only a RewardResult.Success continues; a null result returns without posting state, so
        // the dialog stays empty.
        val loyaltyInfo = getLoyaltyInfo.execute(Unit).getOrNull() as RewardResult.Success? ?: return
        // title and subtitle depend on whether the user already has a promo code
        val code = user.loyaltyProgram?.voucher
        val titleRes: Int
        val subtitleRes: Int
        if (code != null) {
            titleRes = 2132018263
            subtitleRes = 2132018261
        } else {
            titleRes = 2132018264
            subtitleRes = 2132018260
        }
        // Points default to 0 without a loyalty program, so a null program yields "0". The same
        // text goes into both the title and the UI model.
        val points = (user.loyaltyProgram?.points ?: 0).toString()
        val level = user.loyaltyProgram?.level
        val resources = mapper.resources
        // The title takes two format arguments, the points text and the reward threshold, in that
        // order.
        val title = resources.getString(titleRes, points, loyaltyInfo.threshold.toString())
        val subtitle = resources.getString(subtitleRes)
        mutableUiState.value = LoyaltyAlertUiModel(points, level, title, subtitle)
    }

    public fun onAction(action: LoyaltyAlertAction) {
        when (action) {
            // Closing only navigates back; the alert was already recorded in init.
            LoyaltyAlertAction.OnClose -> navigateBack()

            LoyaltyAlertAction.OnAcknowledge ->
                when {
                    // Without a voucher it navigates by a bare action id. With a voucher it opens
                    // the promo codes screen in modal stack mode.
                    currentUser?.loyaltyProgram?.voucher == null -> navigate(
                        ActionIdDirections(2131361912),
                        null,
                    )

                    else -> navigate(
                        ActionLoyaltyAlertToLoyaltyPromoCodes(LoyaltyPromoCodesArgs(NavigationStackMode.MODAL)),
                        null,
                    )
                }
        }
    }
}
