package navigator

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import event.AddressListEvent

/**
 * Leaves the app for what lies outside it: a web page in the browser, a number in the dialer, an
 * e-mail in the mail app. A view model asks for it by sending one of [Event]; with no app to
 * answer, nothing happens.
 */
class ExternalNavigator(val fragment: Fragment) {

    sealed class Event : AddressListEvent {
        data class OpenUrl(val url: String) : Event()
        data class Call(val phoneNumber: String) : Event()
        data class SendMail(val email: String) : Event()
    }

    /** Builds the navigator of a screen. */
    fun interface ExternalNavigatorComponent {
        fun create(fragment: Fragment): ExternalNavigator
    }

    /** Carries out [event] when it is one of [Event]; other events are left to the screen. */
    fun navigate(event: AddressListEvent) {
        when (event) {
            is Event.OpenUrl -> openUrl(event.url, null)
            is Event.Call -> start(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${event.phoneNumber}")))
            is Event.SendMail -> start(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:${event.email}")))
        }
    }

    /** Opens [url] in the app that answers it (the browser, a music app…), under [chooserTitle] when given. */
    fun openUrl(url: String, chooserTitle: String?) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        start(if (chooserTitle == null) intent else Intent.createChooser(intent, chooserTitle))
    }

    private fun start(intent: Intent) {
        try {
            fragment.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No app on the device answers it.
        }
    }
}
