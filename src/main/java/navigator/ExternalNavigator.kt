package navigator

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

/**
 * Opens what lies outside the app from [activity]: a web page in the browser. The device's apps
 * answer the intents it starts.
 */
class ExternalNavigator(private val activity: Activity) {

    /** Opens [url] in the browser. */
    fun openUrl(url: String) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /** Opens [url] in the browser; [title] names the page where the caller has one. */
    fun navigateToWebApp(url: String, title: String?) = openUrl(url)

    /** Opens [url] in the browser (a partner's page). */
    fun handleEvent(url: String) = openUrl(url)

    /** Opens the dialer on [phoneNumber]; [label] names the call where the caller has one. */
    fun sendResult(phoneNumber: String, label: String?) {
        activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
    }

    /** Opens the e-mail app on a message to [event]'s address, with its subject and text. */
    fun navigateTo(event: BrilaNoEvent) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(event.email))
            .putExtra(Intent.EXTRA_SUBJECT, event.heading)
            .putExtra(Intent.EXTRA_TEXT, event.message)
        activity.startActivity(intent)
    }

    /** An e-mail to write: to [email], with [heading] as subject and [message] as text. */
    data class BrilaNoEvent(val email: String, val heading: String, val message: String)

    /** Builds the navigator of a screen, from its activity. */
    class LoyaltyComponent {
        fun create(activity: Activity): ExternalNavigator = ExternalNavigator(activity)

        fun create(fragment: Fragment): ExternalNavigator = create(fragment.requireActivity())
    }

    /** Builds the navigator of a fragment, from the activity it is attached to. */
    class Factory {
        fun create(fragment: Fragment): ExternalNavigator = ExternalNavigator(fragment.requireActivity())
    }
}
