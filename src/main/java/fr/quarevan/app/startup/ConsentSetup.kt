package fr.quarevan.app.startup

import android.app.Application
import android.content.Context
import app.log.Logger
import app.network2.NetworkStateMonitor
import io.didomi.sdk.Didomi
import io.didomi.sdk.DidomiInitializeParameters

/**
 * Starts the consent SDK with the app's notice. The SDK reads its notice from the network when it
 * can and from what it stored otherwise, so the set-up does not wait to be online; a failure is
 * logged and leaves the SDK not ready (no consent is read as given then).
 */
internal fun runConsentSetup(context: Context, networkStateMonitor: NetworkStateMonitor, logger: Logger) {
    logger.debug("Consent set-up, online: ${networkStateMonitor.online.value}")
    try {
        Didomi.getInstance().initialize(
            context.applicationContext as Application,
            DidomiInitializeParameters("YOUR_DIDOMI_API_KEY", "YOUR_DIDOMI_NOTICE_ID"),
        )
    } catch (e: Exception) {
        logger.fatal(e)
    }
}
