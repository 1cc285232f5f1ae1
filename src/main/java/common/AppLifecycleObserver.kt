package common

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.log.Logger

/**
 * Follows the whole process (ProcessLifecycleOwner): logs when the app comes to the foreground and
 * when it goes to the background, and then flushes the log, as the process may be ended at any
 * time once in the background.
 */
class AppLifecycleObserver(private val logger: Logger) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        logger.info(TAG, "App in foreground")
    }

    override fun onStop(owner: LifecycleOwner) {
        logger.info(TAG, "App in background")
        logger.flush()
    }

    private companion object {
        const val TAG = "AppLifecycleObserver"
    }
}
