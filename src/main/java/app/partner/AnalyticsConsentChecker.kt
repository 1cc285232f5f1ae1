/*
 * Reports and applies the user's consent for two analytics SDKs, based on the vendors Didomi lists
 * as consented. isEnabled and isVisible check whether the Firebase and AppsFlyer vendor ids are
 * among those vendors, and both answer false until Didomi is ready. setEnabled switches Firebase
 * collection on or off, and setVisible does the same for AppsFlyer tracking.
 */
package app.partner

import android.content.Context
import app.log.Logger
import app.logtag.tagOf
import app.model.DidomiAppsIdentifier
import app.service.ToggleState
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import io.didomi.sdk.Didomi

class AnalyticsConsentChecker(
    private val firebaseTracker: FirebaseAnalytics,
    private val logger: Logger,
    private val appsFlyerLib: AppsFlyerLib,
    private val didomi: Didomi,
    private val didomiAppsIdentifier: DidomiAppsIdentifier,
    private val context: Context
) : ToggleState {

    override fun isEnabled(): Boolean =
        if (didomi.isReady) {
            // The result is logged on every call, and no result is cached.
            didomi.userStatus.vendors.consent.enabled
                .contains(didomiAppsIdentifier.firebaseAnalyticsId)
                .also { isConsented -> logger.debugTagged(tagOf(), "Is FirebaseAnalytics consented ? $isConsented") }
        } else {
            false
        }

    override fun setEnabled(enabled: Boolean) {
        firebaseTracker.setAnalyticsCollectionEnabled(enabled)
    }

    override fun isVisible(): Boolean =
        if (didomi.isReady) {
            didomi.userStatus.vendors.consent.enabled
                .contains(didomiAppsIdentifier.appsFlyerId)
                .also { isConsented -> logger.debugTagged(tagOf(), "Is AppsFlyer consented ? $isConsented") }
        } else {
            false
        }

    override fun setVisible(visible: Boolean) {
            if (visible) {
                // Here visible is true, so stop(false, context) clears the stopped state before
                // start runs.
                if (appsFlyerLib.isStopped) {
                    appsFlyerLib.stop(!visible, context)
                }
                appsFlyerLib.start(context)
            } else {
                appsFlyerLib.stop(!visible, context)
            }
        }
}
