package changeaccount

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.home.AccountNameMapper
import app.log.Logger
import app.logout.ListUsersUseCase

/** Makes the account switcher's view model. */
class ChangeAccountViewModelFactory(
    private val getAccounts: ListUsersUseCase,
    private val logger: Logger,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ChangeAccountViewModel(getAccounts, logger, AccountNameMapper()) as T
}
