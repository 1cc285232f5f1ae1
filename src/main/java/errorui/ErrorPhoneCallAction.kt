/*
 * Callback that, for an enabled error state with a phone URI, opens the dialer on that number
 * through the dialog and then records a phone-booking monitoring event; disabled states and a
 * missing URI do nothing.
 */
package errorui

import android.content.Intent
import fr.quarevan.app.ui.module.error.ErrorState
import fr.quarevan.app.ui.module.error.G7ErrorDialog
import monitoring.Monitor

class ErrorPhoneCallAction(
    private val action:ErrorState,
    private val dialog: G7ErrorDialog
) : () -> Unit {
    override fun invoke() {
        when (val state = action) {
            is ErrorState.Enabled -> {
                with(dialog) {
                    state.phoneInfo.phoneUri?.let {
                        val callIntent = Intent(Intent.ACTION_DIAL, it)
                        startActivity(callIntent)
                        val isServerError = args.isServerError
                        val errorCode = args.errorCodeStatus
                        val extrasMap = mutableMapOf<String, String?>()
                        // The context extra is a server-error label followed by the status code
                        // when the args mark a server error, otherwise a connectivity label; the
                        // account id extra is added only when present.
                        val context = if (isServerError) {
                            "Erreur serveur au lancement${errorCode?.toString().orEmpty()}"
                        } else {
                            "Problème connectivité au lancement"
                        }
                        extrasMap["context"] = context
                        state.phoneInfo.trackingPhoneAccountId?.let { extrasMap["phoneNumberAccountId"] = it }
                        monitor.track(Monitor.MonitorEventType.BOOK_BY_PHONE, extrasMap)
                    }
                }
            }

            else -> {}
        }
    }
}
