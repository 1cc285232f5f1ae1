/*
 * Loads the users once when created and exposes them as account items for the change-account list.
 * Each response is mapped to items that mark the current user as selected, with an avatar chosen
 * by account type.
 */
package changeaccount

import fr.quarevan.app.R
import app.logout.ListUsersUseCase
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import event.AddressListEvent
import flow.collectSuccess
import kotlinx.coroutines.launch
import app.log.Logger
import base.BaseViewModel
import app.model.User

class ChangeAccountViewModel(
    getAccounts: ListUsersUseCase,
    logger: Logger,
    accountsUiMapper: app.home.AccountNameMapper
) : BaseViewModel<Any, AddressListEvent>(logger) {

    private val mutableAccounts = MutableLiveData<List<Booking>>()

    val accounts: LiveData<List<Booking>> = mutableAccounts

    init {
        viewModelScope.launch {
            // Every collected response replaces the whole list rather than adding to it.
            getAccounts(Unit).collectSuccess { data: ListUsersUseCase.Response ->
                // Users without a name are not listed
                mutableAccounts.value =
                    data.users.map { user: User ->
                        Booking(
                            id = user.id,
                            name = user.name ?: return@map null,
                            selected = user.id == data.currentUser.id,
                            iconRes = when {
                                // The checks run in order, so a user matching several types gets
                                // the first match: premium, then business, then family, else
                                // standard.
                                user.isPremium() -> R.drawable.avatar_premium_list
                                user.isBusiness() -> R.drawable.avatar_business_stores
                                user.isFamily() -> R.drawable.avatar_family_list
                                else -> R.drawable.avatar_standard_list
                            }
                        )
                    }.filterNotNull()
            }
        }
    }
}
