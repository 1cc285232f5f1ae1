/*
 * Decides whether a logcat priority passes the SDK's configured threshold.
 */
package app.logging

import settings.SdkConfig

internal object LogLevelPredicate : (Int) -> Boolean {
    override fun invoke(priority: Int): Boolean {
        // The threshold is read on every call, so a changed config takes effect immediately; with
        // a threshold of 5 (WARN), INFO (4) is rejected.
        return priority >= SdkConfig.current.getPriority()
    }
}
