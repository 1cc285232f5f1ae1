package navigator

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import event.AddressListEvent

/**
 * Leaves the app for what lies outside it, from [activity]: a web page in the browser, a number in
 * the dialer, an e-mail in the mail app. A view model may ask for it by sending one of [Event];
 * with no app to answer, nothing happens.
 */
class ExternalNavigator(private val activity: Activity, val fragment: Fragment? = null) {

    constructor(fragment: Fragment) : this(fragment.requireActivity(), fragment)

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
            is Event.Call -> sendResult(event.phoneNumber, null)
            is Event.SendMail -> start(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:${event.email}")))
        }
    }

    /** Opens [url] in the app that answers it (the browser, a music app…), under [chooserTitle] when given. */
    fun openUrl(url: String, chooserTitle: String?) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        start(if (chooserTitle == null) intent else Intent.createChooser(intent, chooserTitle))
    }

    /** Opens [url] in the browser. */
    fun openUrl(url: String) = openUrl(url, null)

    /** Opens [url] in the browser; [title] names the page where the caller has one. */
    fun navigateToWebApp(url: String, title: String?) = openUrl(url)

    /** Opens [url] in the browser (a partner's page). */
    fun handleEvent(url: String) = openUrl(url)

    /** Opens the dialer on [phoneNumber]; [label] names the call where the caller has one. */
    fun sendResult(phoneNumber: String, label: String?) {
        start(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
    }

    /** Opens the e-mail app on a message to [event]'s address, with its subject and text. */
    fun navigateTo(event: BrilaNoEvent) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(event.email))
            .putExtra(Intent.EXTRA_SUBJECT, event.heading)
            .putExtra(Intent.EXTRA_TEXT, event.message)
        start(intent)
    }

    /** An e-mail to write: to [email], with [heading] as subject and [message] as text. */
    data class BrilaNoEvent(val email: String, val heading: String, val message: String)

    /** Builds the navigator of a screen, from its activity. */
    class LoyaltyComponent {
        fun create(activity: Activity): ExternalNavigator = ExternalNavigator(activity)

        fun create(fragment: Fragment): ExternalNavigator = ExternalNavigator(fragment)

        fun buildExternalNavigator(fragment: Fragment): ExternalNavigator = ExternalNavigator(fragment)

        /** The same as [create], under the name the home map's FragmentActionResolver calls it by. */
        fun resolve(activity: Activity): ExternalNavigator = create(activity)
    }

    /** Bookings area: a booking screen's call or e-mail. */
    fun showExternalMessage(event: effects.ContactEvent) {
        when (event) {
            is effects.ContactEvent.PhoneCall -> sendResult(event.phoneNumber, null)
            is effects.ContactEvent.EmailDraft -> navigateTo(BrilaNoEvent(event.email, event.heading, event.message))
        }
    }

    /** Bookings area: the booking is gone (cancelled): its screen gives way to the cancellation information. */
    fun handleBrilaNo(unit: Unit) {
        fragment?.let {
            androidx.navigation.fragment.NavHostFragment.findNavController(it)
                .navigate(fr.quarevan.app.R.id.action_bookingDetail_to_summary, androidx.core.os.bundleOf("args" to app.args.SummaryArgs.Other))
        }
    }

    /** Builds the navigator of a fragment, from the activity it is attached to. */
    class Factory {
        fun create(fragment: Fragment): ExternalNavigator = ExternalNavigator(fragment)

        fun create(activity: Activity): ExternalNavigator = ExternalNavigator(activity)
    }

    /** Bookings area: the rating page of a ride, opened through [launcher] so that its return is known. */
    fun showMessage(event: AddressListEvent, launcher: androidx.activity.result.ActivityResultLauncher<Intent>) {
        if (event is Event.OpenUrl) {
            try {
                launcher.launch(Intent(Intent.ACTION_VIEW, Uri.parse(event.url)))
            } catch (e: ActivityNotFoundException) {
                // No app on the device answers it.
            }
        }
    }

    private fun start(intent: Intent) {
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No app on the device answers it.
        }
    }
}
