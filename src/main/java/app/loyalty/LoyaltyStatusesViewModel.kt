/*
 * Loads the current user and the loyalty program link once, when the view model is created. It
 * maps them into the status model and publishes that model through statuses.
 */
package app.loyalty

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import event.AddressListEvent
import kotlinx.coroutines.launch
import app.log.Logger
import loyalty.FetchAppLinkUseCase
import app.logout.GetCurrentUserUseCase

class LoyaltyStatusesViewModel(
    getCurrentUser: GetCurrentUserUseCase,
    getLoyaltyUrl: FetchAppLinkUseCase,
    logger: Logger,
    mapper: LoyaltyStatusMapper,
) : BaseViewModel<Unit, AddressListEvent>(logger) {
    val mutableStatuses = MutableLiveData<LoyaltyStatusesUiModel>()
    val statuses: LiveData<LoyaltyStatusesUiModel> = mutableStatuses

    init {
        viewModelScope.launch {
            val user = getCurrentUser.execute(Unit).getOrNull()?.user
            val loyaltyProgramUrl = getLoyaltyUrl.execute(Unit).getOrNull()?.url

            // A failure from either use case becomes null through getOrNull and then falls back to
            // a blank string, so a model is still published.
            val userCategory = user?.userCategory ?: ""
            val loyaltyProgramUriString = loyaltyProgramUrl?.toString() ?: ""

            // Setting value directly relies on viewModelScope running on the main thread.
            mutableStatuses.value = mapper.map(userCategory, loyaltyProgramUriString)
        }
    }
}
