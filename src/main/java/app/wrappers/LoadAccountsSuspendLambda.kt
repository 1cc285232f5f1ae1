/*
 * Runs the minimal data synchronization interactor and reloads accounts. It then relaunches the
 * job that sets loadingFlow from whether data is synchronized.
 */
package app.wrappers

import Ck.m
import androidx.lifecycle.viewModelScope
import fr.quarevan.app.ui.module.user.list.UserListViewModel
import kotlinx.coroutines.launch
import app.util.requireValue
import sync.isSynchronized

internal suspend fun UserListViewModel.loadAccountsSuspendLambda() {
    synchronizeMinimalDataInteractor.execute(Unit)

    loadAccounts()
    // restart the job that publishes the synchronization state
    syncJob?.cancel(null)
    syncJob = viewModelScope.launch {
        val status = isDataSynchronized.execute(Unit).requireValue().m()
        // A null status counts as not synchronized, so loadingFlow becomes false.
        val dataSynchronized = if (status != null) isSynchronized(status) else false
        loadingFlow.value = dataSynchronized
    }
}
