/*
 * Manages stored titles through a download repository, with limits taken from the current session.
 * markRead looks up an item and returns a state flow for it. A title that is already finished
 * returns at once. Otherwise one stored title may be evicted when the count reaches the session
 * radius or the scaled projected size exceeds the session score. A DownloadStateHolder is then
 * registered so that later updates reach the returned flow.
 */
package app.partner

import app.analytics3.Tracker
import app.auth.DownloadRepository
import app.download.DownloadStatus
import app.kiosk.KioskScore
import app.model.StorageInfo
import monitoring.Monitor
import app.error.ApiException
import app.service.SessionService
import kotlinx.coroutines.flow.MutableStateFlow

class KioskRepositoryImpl(
    private val kioskManager: DownloadRepository,
    private val resourceRepository: SessionService,
    private val tracker: Tracker,
    private val monitor: Monitor,
) {

    suspend fun startTracking() = kioskManager.fetchPage()

    fun stopTracking() {
        kioskManager.clear()
    }

    fun setRadius(id: Int) {
        kioskManager.getItem(id)?.let { title ->
            kioskManager.insert(title)
        }
    }

    fun trackingFlow() = StorageInfo(
        itemsCount = kioskManager.getCount(),
        lastUpdated = (kioskManager.getLastUpdated() / 1_000_000F),
    )

    suspend fun markRead(id: Int): MutableStateFlow<DownloadStatus> {
        // An unknown id throws ApiException instead of returning null.
        val item = kioskManager.getItem(id) ?: throw ApiException(null)

        val downloadState = MutableStateFlow(item.downloadStatus)

        // Titles that are already downloaded need no cleanup
        if(isKioskDownloaded(id)) {
            return downloadState
        }

        // Make room for the new title before it is downloaded
        val size = kioskManager.getDownloadedBytes(id)
        // At most one title is removed per call, so a single cleanup can leave both limits still
        // exceeded.
        cleanupExpiredKiosks(size)

        val downloadStateHolder = DownloadStateHolder(downloadState)
        // The flow is returned right away; later values arrive only through the holder's setIdle
        // or setDownloaded.
        kioskManager.observe(item.id, downloadStateHolder)
        return downloadState
    }

    fun dismissAlert(id: Int) {
        kioskManager.getItem(id)?.let { alert ->
            kioskManager.remove(alert)
        }
    }

    suspend fun alertFlow() = kioskManager.fetchAll().filter { item ->
        item.downloadStatus == DownloadStatus.Finished
    }

    private suspend fun cleanupExpiredKiosks(size: Long) {
        val now = getKioskProgress()
        val capacity = getKioskCount()
        val ids = kioskManager.fetchAll().map { it.id }

        // Do nothing while there is room for more titles and the size limit is not exceeded
        val isFull = ids.size >= capacity
        // Example: size 500_000 plus 1_500_000 already stored gives 2.0, so a title is evicted
        // when the score is below 2.0.
        val isExpired = (size + kioskManager.getLastUpdated()) / 1_000_000F > now.value
        if(!isFull && !isExpired) {
            return
        }

        // The title evicted is the first one in fetchAll order; an empty list reaching this line
        // makes first() throw NoSuchElementException.
        dismissAlert(ids.first())
        tracker.track(
            Tracker.TrackerEventType.DELETE_PRESS_TITLE,
            mapOf(
                "method" to "auto",
            ),
        )
        monitor.track(Monitor.MonitorEventType.AUTOMATIC_TITLE_PRESS_DELETION, null)
    }

    private suspend fun getKioskCount(): Int {
        // Each helper refreshes the session separately, so one cleanup refreshes it twice.
        return requireNotNull(resourceRepository.refreshSession()?.details).radius
    }

    private suspend fun getKioskProgress(): KioskScore {
        return KioskScore(requireNotNull(resourceRepository.refreshSession()?.details).score)
    }

    /**
     * Downloaded here means the item's status is Finished, checked by fetching all items.
     */
    private suspend fun isKioskDownloaded(id: Int) = alertFlow().any { item -> item.id == id }

    class DownloadStateHolder(val downloadState: MutableStateFlow<DownloadStatus>) {
        fun setIdle() {
            // Despite the method name, this writes Failed.
            downloadState.value = DownloadStatus.Failed
        }

        fun setDownloaded() {
            downloadState.value = DownloadStatus.Finished
        }
    }
}
