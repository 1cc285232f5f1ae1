/*
 * Handles an event in one of three ways, chosen by kind. Kind 0 shows an info modal's message in a
 * dialog on the profile fragment. Kind 1 applies a user-update result to an AccountViewModel. Any
 * other kind turns a failure into a booking message effect. Event and owner are both cast to fit
 * kind, so a mismatch throws ClassCastException.
 */
package profileview

import account.AccountViewModel
import accountevent.AccountUpdated
import androidx.lifecycle.F_2
import androidx.lifecycle.viewModelScope
import booking.BookingEffect
import booking.BookingViewModel
import domain.UpdateUser
import event.EventEmitter
import app.logout.Failure
import failure.RemoteError
import fr.quarevan.app.ui.module.profile.AboProfileFragment
import fragmentext.showMaterialDialog
import kotlinx.coroutines.launch
import modal.InfoModal

/**
 * Handles an event for [owner]; [kind] selects which one.
 */
class ProfileActionHandler(
    val owner: F_2,
    val kind: Int,
) : Function1<Any, Unit> {
    override fun invoke(event: Any) {
        when (kind) {
            0 -> {
                val infoModal = event as InfoModal
                val message = infoModal.message
                val fragment = owner as AboProfileFragment
                fragment.showMaterialDialog(ShowMaterialDialogMessage(message, fragment))
            }

            1 -> {
                val updateResult = event as UpdateUser.Result
                val viewModel = owner as AccountViewModel

                viewModel.loading.k(false)
                when (updateResult) {
                    is UpdateUser.Result.Failure -> {
                        val error = updateResult.error
                        // HTTP errors use their display message when there is one and fall back to
                        // the raw message; other errors use their message alone.
                        val message = when (error) {
                            is RemoteError.Http -> error.displayMessage() ?: error.message
                            else -> error.message
                        }
                        // A null message emits nothing, so such a failure shows no error text.
                        if (message != null) {
                            EventEmitter.emit(viewModel.errorMessage, message)
                        }
                    }
                    is UpdateUser.Result.Success -> Unit
                }

                // This runs for both results. On failure updatedUserId is null, but AccountUpdated
                // still carries the user taken from the result.
                val user = updateResult.user()
                val updatedUserId = (updateResult as? UpdateUser.Result.Success)?.updatedUser?.id
                val accountUpdated = AccountUpdated(updatedUserId, user)
                // The previous job is cancelled first, so only the latest update is sent, and a
                // send still in flight is dropped.
                viewModel.updateJob?.cancel(null)
                viewModel.updateJob = viewModel.viewModelScope.launch {
                    viewModel.sendAccountUpdated(accountUpdated)
                }
            }

            else -> {
                event as Failure
                val viewModel = owner as BookingViewModel
                // The booking reference is put into a string resource to build the message text.
                val message = viewModel.strings.context.getString(2132017231, viewModel.booking.reference)
                viewModel.effect.value = BookingEffect.ShowMessage(message)
            }
        }
    }
}
