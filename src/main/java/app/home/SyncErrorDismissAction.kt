package app.home

import app.sync.SynchronizationDataStateErrorDialogParam
import changeaccount.AccountSwitcherAction
import fr.quarevan.app.ui.module.home.HomeFragment

/** The retry dialog's cancel on home: the account switcher gives up the minimal data's synchronization. */
class SyncErrorDismissAction(
    private val fragment: HomeFragment,
    private val params: SynchronizationDataStateErrorDialogParam,
) : () -> Unit {
    override fun invoke() {
        fragment.accountSwitcherViewModel.dispatch(AccountSwitcherAction.CancelMinimalDataSynchronization(params))
    }
}
