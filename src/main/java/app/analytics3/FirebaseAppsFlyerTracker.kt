/*
 * Sends each tracked event and screen to Firebase Analytics and, unless AppsFlyer is stopped, also
 * to AppsFlyer. Firebase receives event properties copied into a Bundle, while AppsFlyer receives
 * the original map. AppsFlyer event names get an "event_" or "screen_" prefix, and Firebase uses
 * the bare names.
 */
package app.analytics3

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.log.Logger
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import logging.LogTags

class FirebaseAppsFlyerTracker(
    private val firebaseTracker: FirebaseAnalytics,
    private val appsFlyerTracker: AppsFlyerLib,
    private val logger: Logger,
    private val context: Context) : Tracker {

    override fun track(event: Tracker.TrackerEventType, properties: Map<String, Any>?) {
        logger.debugTagged(LogTags.tagOf(this), "Tracking event ${event.value}")
        val firebaseProperties = properties?.let {
            val bundle = Bundle()
            for ((key, value) in it) {
                // Types without a matching Bundle setter fall back to toString; for example, a
                // Double 2.5 is stored as the string "2.5".
                when (value) {
                    is String -> bundle.putString(key, value)
                    is Int -> bundle.putInt(key, value)
                    is Float -> bundle.putFloat(key, value)
                    is Long -> bundle.putLong(key, value)
                    is Boolean -> bundle.putBoolean(key, value)
                    else -> bundle.putString(key, value.toString())
                }

            }
            bundle
        }
        // A null properties map becomes a null Bundle rather than an empty one.
        firebaseTracker.logEvent(event.value, firebaseProperties)
        // The stopped flag is checked on every call, so stopping AppsFlyer affects the very next
        // event.
        if (!appsFlyerTracker.isStopped) {
            appsFlyerTracker.logEvent(context, "event_${event.value}", properties)
        }
    }

    override fun track(screen: Tracker.TrackerScreen, activity: FragmentActivity, fragment: Fragment?) {
        logger.debugTagged(LogTags.tagOf(this), "Tracking screen ${screen.name}")
        // The fragment's simple class name is used as the screen class, or null when no fragment
        // is given.
        firebaseTracker.setCurrentScreen(activity, screen.name, fragment?.javaClass?.simpleName)
        if (!appsFlyerTracker.isStopped) {
            appsFlyerTracker.logEvent(context, "screen_${screen.name}", null)
        }
    }
}
