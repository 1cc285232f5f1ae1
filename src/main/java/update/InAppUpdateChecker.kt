package update

import app.log.Logger
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import fr.quarevan.app.ui.NavigationActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

/**
 * Play in-app updates, in the immediate (blocking) flow: [checkForUpdate] starts the update when
 * the store offers one, [resumeUpdateIfNeeded] brings back an update the user left while it was
 * running. The update screen is started through the activity's `updateLauncher`. When the store
 * cannot be asked (no Play Store), nothing happens beyond a log line.
 */
class InAppUpdateChecker(
    private val appUpdateManager: AppUpdateManager,
    private val logger: Logger,
) {

    suspend fun checkForUpdate(activity: NavigationActivity) {
        val info = requestUpdateInfo() ?: return
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
            info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
        ) {
            startUpdate(info, activity)
        }
    }

    suspend fun resumeUpdateIfNeeded(activity: NavigationActivity) {
        val info = requestUpdateInfo() ?: return
        if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            startUpdate(info, activity)
        }
    }

    private suspend fun requestUpdateInfo(): AppUpdateInfo? =
        try {
            appUpdateManager.appUpdateInfo.await()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logger.warn(TAG, "In-app update information unavailable", e)
            null
        }

    private fun startUpdate(info: AppUpdateInfo, activity: NavigationActivity) {
        appUpdateManager.startUpdateFlowForResult(
            info,
            activity.updateLauncher,
            AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE),
        )
    }

    private companion object {
        const val TAG = "InAppUpdateChecker"
    }
}
