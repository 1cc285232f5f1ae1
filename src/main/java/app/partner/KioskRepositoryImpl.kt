package app.partner

import app.account.KioskRepository
import app.analytics3.Tracker
import app.auth.DownloadRepository
import app.download.DownloadStatus
import app.kiosk.KioskConfiguration
import app.kiosk.KioskFetchCallback
import app.kiosk.KioskQuery
import app.kiosk.KioskReader
import app.kiosk.KioskScore
import app.kiosk.KioskSyncParams
import app.model.StorageInfo
import app.model.User
import monitoring.Monitor
import app.error.ApiException
import app.preferences.KioskAlertStore
import app.service.CityService
import app.service.SessionService
import app.service.TripTracker
import kotlinx.coroutines.flow.MutableStateFlow

class KioskRepositoryImpl(
    private val configurationRepository: CityService,
    private val kioskManager: DownloadRepository,
    private val kioskPreferencesDataSource: KioskAlertStore,
    private val kioskRemoteDataSource: KioskRepository,
    private val kioskConfiguration: KioskConfiguration,
    private val resourceRepository: SessionService,
    private val tracker: Tracker,
    private val monitor: Monitor,
) : TripTracker {

    override suspend fun startTracking(query: KioskQuery) = kioskManager.fetchPage(query)

    override fun stopTracking() {
        kioskManager.clear()
    }

    /**
     * Only the newsletter configuration calls the remote source; the other two answer with a fixed
     * value.
     */
    override suspend fun updateLocation(user: User, data: KioskSyncParams) = when (kioskConfiguration) {
        KioskConfiguration.ONLINE_AND_LOCAL_ACCESS -> true
        KioskConfiguration.ONLINE_ACCESS_ONLY -> false
        KioskConfiguration.NEWSLETTER_AND_ONLINE_ACCESS -> kioskRemoteDataSource.updateLocation(user, data)
    }

    override fun setRadius(id: Int) {
        kioskManager.getItem(id)?.let { title ->
            kioskManager.insert(title)
        }
    }

    override fun trackingFlow() = StorageInfo(
        itemsCount = kioskManager.getCount(),
        lastUpdated = (kioskManager.getLastUpdated() / 1_000_000F),
    )

    override suspend fun sendMessage(booking: User, message: String, reader: KioskFetchCallback) {
        kioskPreferencesDataSource.addDismissedBooking(message, reader, booking)
    }

    override suspend fun loadMessages() = configurationRepository.refreshCities().feature.radar.messages

    override suspend fun markRead(id: Int): MutableStateFlow<DownloadStatus> {
        // An unknown id throws instead of returning a flow.
        val item = kioskManager.getItem(id) ?: throw ApiException(null)

        val downloadState = MutableStateFlow(item.downloadStatus)

        // Titles that are already downloaded need no cleanup
        if(isKioskDownloaded(id)) {
            // No observer is registered here, so this flow keeps its initial status.
            return downloadState
        }

        // Make room for the new title before it is downloaded
        val size = kioskManager.getDownloadedBytes(id)
        // Cleanup runs before the observer is registered, so eviction happens before the new
        // title's state is tracked.
        cleanupExpiredKiosks(size)

        val downloadStateHolder = DownloadStateHolder(downloadState)
        kioskManager.observe(item.id, downloadStateHolder)
        return downloadState
    }

    override suspend fun reportIssue(booking: User, kioskConnection: KioskReader): Any {
        return kioskPreferencesDataSource.getDismissedBookings(booking, kioskConnection)
    }

    override fun dismissAlert(id: Int) {
        kioskManager.getItem(id)?.let { alert ->
            kioskManager.remove(alert)
        }
    }

    override suspend fun loadAlerts() = configurationRepository.refreshCities().feature.radar.alerts

    override suspend fun alertFlow() = kioskManager.fetchAll().filter { item ->
        item.downloadStatus == DownloadStatus.Finished.instance
    }

    /**
     * requireNotNull throws IllegalArgumentException when the session or its details are null.
     */
    override suspend fun pollTracking() = requireNotNull(resourceRepository.refreshSession()?.details).configuration.blacklistedCodAbonnes

    override suspend fun stopPolling() = requireNotNull(resourceRepository.refreshSession()?.details).configuration.rideFollow

    private suspend fun cleanupExpiredKiosks(size: Long) {
        val now = getKioskProgress()
        val capacity = getKioskCount()
        val ids = kioskManager.fetchAll().map { it.id }

        // Do nothing while there is room for more titles and the size limit is not exceeded
        val isFull = ids.size >= capacity
        // Sizes are divided by 1_000_000 before comparing with the score, e.g. a 1_500_000-byte
        // title plus 3_000_000 stored bytes gives 4.5, which exceeds a score of 4.0.
        val isExpired = (size + kioskManager.getLastUpdated()) / 1_000_000F > now.value
        if(!isFull && !isExpired) {
            return
        }

        // Only the first fetched title is removed per call, even if one removal does not free
        // enough space; first() throws when no titles are stored.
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
        return requireNotNull(resourceRepository.refreshSession()?.details).radius
    }

    private suspend fun getKioskProgress(): KioskScore {
        return KioskScore(requireNotNull(resourceRepository.refreshSession()?.details).score)
    }

    /**
     * Downloaded means present in alertFlow, i.e. status Finished.
     */
    private suspend fun isKioskDownloaded(id: Int) = alertFlow().any { item -> item.id == id }

    /**
     * The manager updates the flow returned by markRead through these callbacks.
     */
    class DownloadStateHolder(private val downloadState: MutableStateFlow<DownloadStatus>) {
        fun setIdle() {
            downloadState.value = DownloadStatus.Failed.instance
        }

        fun setDownloaded() {
            downloadState.value = DownloadStatus.Finished.instance
        }
    }
}
