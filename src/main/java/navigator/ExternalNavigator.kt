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

    /** Builds the navigator of a screen, from its activity. */
    class LoyaltyComponent {
        fun create(activity: Activity): ExternalNavigator = ExternalNavigator(activity)
    }

    /** Builds the navigator of a fragment, from the activity it is attached to. */
    class Factory {
        fun create(fragment: Fragment): ExternalNavigator = ExternalNavigator(fragment.requireActivity())
    }
}
