/*
 * Finishes an add-account submit. It reads the first synchronization-flags value and treats
 * missing flags as not synchronized. When synchronized, the session user goes to the view model's
 * login-success handler. Otherwise an OnDataNotSynchronized event, built from the session id and
 * the credentials user, is posted to userState.
 */
package app.ui.account

import app.sync.OnDataNotSynchronized
import app.util.requireValue
import event.Event
import flags.PartnerFlagsHelper
import fr.quarevan.app.ui.module.user.add.AddAccountViewModel
import kotlinx.coroutines.flow.first
import app.model.User

internal class AddAccountSubmitCoroutine(
    private val viewModel: AddAccountViewModel,
    private val session: User,
    private val credentials: User,
) {
    suspend operator fun invoke() {
        val flags = viewModel.isDataSynchronized.execute(Unit).requireValue().first()
        val isDataSynchronized = flags?.let { PartnerFlagsHelper.isEnabled(it) } ?: false

        when (isDataSynchronized) {
            true -> viewModel.handleLoginSuccess(viewModel, session)
            false -> viewModel.userState.value = Event(OnDataNotSynchronized(
                recoverableUser = session.id,
                currentUserId = credentials,
            ))
        }
    }

}
