package app.partner

import app.account.KioskRepository
import app.kiosk.KioskConfiguration
import app.kiosk.KioskFetchCallback
import app.kiosk.KioskReader
import app.kiosk.KioskSyncParams
import app.model.User
import app.preferences.KioskAlertStore
import app.service.CityService
import app.service.SessionService
import app.service.TripTracker

/**
 * The members that stood in KioskRepositoryImpl and read the configuration, the resources and the
 * dismissed alerts rather than the press titles: split out of it as they stand. Left out of the
 * build: the configuration's and the resources' fields they read stand nowhere.
 */
class KioskConfigurationTracker(
    private val configurationRepository: CityService,
    private val kioskPreferencesDataSource: KioskAlertStore,
    private val kioskRemoteDataSource: KioskRepository,
    private val kioskConfiguration: KioskConfiguration,
    private val resourceRepository: SessionService,
) : TripTracker {

    /**
     * Only the newsletter configuration calls the remote source; the other two answer with a fixed
     * value.
     */
    override suspend fun updateLocation(user: User, data: KioskSyncParams) = when (kioskConfiguration) {
        KioskConfiguration.ONLINE_AND_LOCAL_ACCESS -> true
        KioskConfiguration.ONLINE_ACCESS_ONLY -> false
        KioskConfiguration.NEWSLETTER_AND_ONLINE_ACCESS -> kioskRemoteDataSource.updateLocation(user, data)
    }

    override suspend fun sendMessage(booking: User, message: String, reader: KioskFetchCallback) {
        kioskPreferencesDataSource.addDismissedBooking(message, reader, booking)
    }

    override suspend fun loadMessages() = configurationRepository.refreshCities().feature.radar.messages

    override suspend fun reportIssue(booking: User, kioskConnection: KioskReader): Any {
        return kioskPreferencesDataSource.getDismissedBookings(booking, kioskConnection)
    }

    override suspend fun loadAlerts() = configurationRepository.refreshCities().feature.radar.alerts

    /**
     * requireNotNull throws IllegalArgumentException when the session or its details are null.
     */
    override suspend fun pollTracking() = requireNotNull(resourceRepository.refreshSession()?.details).configuration.blacklistedCodAbonnes

    override suspend fun stopPolling() = requireNotNull(resourceRepository.refreshSession()?.details).configuration.rideFollow
}
