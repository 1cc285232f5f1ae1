package app.partner

import api.ApiRequestExecutor
import app.data.api2.ResourcesApi
import app.error.ApiErrors
import app.log.Logger
import app.resources.KioskDetailsResponse
import app.room.Booking
import dao.ResourcesDao
import dao.WarningMessageDao
import app.room.WarningMessageRoomEntity
import app.room.WarningPopupRoomEntity
import dao.WarningPopupDao
import java.time.ZonedDateTime
import app.service.SessionService
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The app's resources ([SessionService]): synced from the backend (GET resources) when the app
 * starts, and on demand while none are held; kept in Room (the `resources` row and the
 * `warning_message` and `warning_popup` rows), so that the last synced ones serve while the backend cannot be reached.
 */
class ResourceRepository(
    private val resourcesApi: Provider<ResourcesApi>,
    private val apiRequestExecutor: ApiRequestExecutor,
    private val resourcesDao: ResourcesDao,
    private val warningMessageDao: WarningMessageDao,
    private val warningPopupDao: WarningPopupDao,
    private val scope: CoroutineScope,
    private val logger: Logger,
) : SessionService {

    private val resources = MutableStateFlow<KioskDetailsResponse?>(null)
    private val synchronizing = MutableStateFlow(false)
    private val syncLock = Mutex()

    /** True while the resources are being synced. */
    override fun cityFlowProvider(): StateFlow<Boolean> = synchronizing

    /** Syncs the resources in the background; a failure is logged and leaves the held ones. */
    override fun start() {
        scope.launch {
            try {
                fetchSession()
            } catch (e: ApiErrors) {
                logger.warn(TAG, "Resources not synced", e)
            }
        }
    }

    /**
     * The held resources, then each later sync. When none are held and none can be loaded, the
     * flow ends without a value.
     */
    override fun sessionFlow(): Flow<KioskDetailsResponse> = flow {
        if (refreshSession() != null) {
            emitAll(resources.filterNotNull())
        }
    }

    override suspend fun refreshSession(): KioskDetailsResponse? {
        resources.value?.let { return it }
        resourcesDao.getFirst()?.let { stored ->
            resources.compareAndSet(null, stored.toResponse(warningMessageDao.getAll(), warningPopupDao.getAll()))
            return resources.value
        }
        try {
            fetchSession()
        } catch (e: ApiErrors) {
            logger.warn(TAG, "Resources not loaded", e)
        }
        return resources.value
    }

    /** Loads the resources from the backend and holds them; throws [ApiErrors] on failure. */
    override suspend fun fetchSession() {
        syncLock.withLock {
            synchronizing.value = true
            try {
                val fetched = apiRequestExecutor.executeWithRetry(resourcesApi.get().getResources())
                resourcesDao.insert(fetched.toRoom())
                // The warnings the backend no longer sends leave the cache.
                warningMessageDao.deleteAll()
                warningMessageDao.insertAll(fetched.forecasts.orEmpty().map { it.toRoom() })
                warningPopupDao.deleteAll()
                warningPopupDao.insertAll(fetched.warningPopups.orEmpty().map { it.toRoom() })
                resources.value = fetched
            } finally {
                synchronizing.value = false
            }
        }
    }

    private companion object {
        const val TAG = "ResourceRepository"
    }
}

/** The app holds one resources row. */
private const val RESOURCES_ID = 1

/** The row of the resources; the columns the response does not carry are left empty. */
private fun KioskDetailsResponse.toRoom() = Booking(
        id = RESOURCES_ID,
        categoryTag = "",
        peakHoursInfo = null,
        appLaunchErrorG7PhoneNumber = contactInfo?.phoneNumber,
        espressoTitle = null,
        espressoHint = null,
        estimatePricesImmediateApproachPriceInEuro = null,
        estimatePricesAdvanceApproachPriceInEuro = null,
        estimatePricesPassengerPriceInEuro = null,
        greenTreeName = "",
        greenTreeDuration = 0,
        mapBannerImpreciseLocationMessage = "",
        mapBannerOnePendingBookingMessage = "",
        mapBannerMultiplePendingBookingsMessage = "",
        bookingHistoryCustomerServiceLostAndFoundEmail = contactInfo?.lostPropertyMail.orEmpty(),
        bookingHistoryCustomerServiceComplaintEmail = contactInfo?.claimMail.orEmpty(),
        bookingHistoryEmailFormLostAndFound = "",
        bookingHistoryEmailFormComplaint = "",
        subscriptionPromotionLeClubLink = null,
        subscriptionPromotionBusinessPassLink = null,
        musicAlert = null,
        musicPlaylistSpotify = musicPlaylists?.spotify,
        musicPlaylistDeezer = musicPlaylists?.deezer,
        musicPlaylistYoutube = musicPlaylists?.youtube,
        musicPlaylistQobuz = musicPlaylists?.qobuz,
        faqWebLink = faqWebLink,
        loyaltyProgramThresholdPointNumber = details?.thresholdPointNumber,
        loyaltyProgramRewardAmount = details?.rewardAmount,
        loyaltyProgramWebLink = details?.webLink,
        loyaltyProgramLostAndFoundServicePhoneNumber = details?.lostAndFoundNumber,
        loyaltyProgramText = details?.text,
        loyaltyProgramAppLink = details?.link,
        museumPassMailText = details?.museumPassMail,
        subscriptionMailText = details?.subscriptionMail,
        loyaltyProgramCustomerServicePhoneNumbersIvory = details?.entry?.number1,
        loyaltyProgramCustomerServicePhoneNumbersSilver = details?.entry?.number2,
        loyaltyProgramCustomerServicePhoneNumbersGold = details?.entry?.number3,
        loyaltyProgramCustomerServicePhoneNumbersPlatinium = details?.entry?.number4,
        kioskHistoricNumber = null,
        kioskHistoricSize = null,
        kioskText = null,
        kioskNoAccessTitle = null,
        kioskNoAccessText = null,
        rideFollowClickToCallG7PhoneNumber = "",
        rideFollowClickToCallDriverPhoneNumber = "",
)

private fun Booking.toResponse(
    warningMessages: List<WarningMessageRoomEntity>,
    warningPopups: List<WarningPopupRoomEntity>,
) = KioskDetailsResponse(
    contactInfo = KioskDetailsResponse.ContactInfo(appLaunchErrorG7PhoneNumber, bookingHistoryCustomerServiceLostAndFoundEmail, bookingHistoryCustomerServiceComplaintEmail),
    faqWebLink = faqWebLink,
    forecasts = warningMessages.map { it.toResponse() },
    warningPopups = warningPopups.map { it.toResponse() },
    musicPlaylists = KioskDetailsResponse.MusicPlaylists(musicPlaylistSpotify, musicPlaylistDeezer, musicPlaylistYoutube, musicPlaylistQobuz),
    details = KioskDetailsResponse.Details(
        link = loyaltyProgramAppLink,
        text = loyaltyProgramText,
        lostAndFoundNumber = loyaltyProgramLostAndFoundServicePhoneNumber,
        museumPassMail = museumPassMailText,
        subscriptionMail = subscriptionMailText,
        entry = KioskDetailsResponse.Details.Entry(
            loyaltyProgramCustomerServicePhoneNumbersIvory,
            loyaltyProgramCustomerServicePhoneNumbersSilver,
            loyaltyProgramCustomerServicePhoneNumbersGold,
            loyaltyProgramCustomerServicePhoneNumbersPlatinium,
        ),
        thresholdPointNumber = loyaltyProgramThresholdPointNumber,
        rewardAmount = loyaltyProgramRewardAmount,
        webLink = loyaltyProgramWebLink,
    ),
)

private fun KioskDetailsResponse.WarningPopup.toRoom() = WarningPopupRoomEntity(
    id = id,
    tag = tag,
    title = title,
    text = text,
    startingDate = dateFrom,
    endDate = dateUntil,
    isDismissable = isDismissable,
    serviceLevelId = serviceLevelId,
)

private fun WarningPopupRoomEntity.toResponse() = KioskDetailsResponse.WarningPopup(
    id = id,
    tag = tag,
    title = title,
    text = text,
    startingDate = startingDate.toApiDate(),
    endingDate = endDate.toApiDate(),
    isDismissable = isDismissable,
    serviceLevelId = serviceLevelId,
)

/** A warning message row; durations are kept in seconds, dates as the API sends them. */
private fun KioskDetailsResponse.ForecastItem.toRoom() = WarningMessageRoomEntity(
    id = id,
    tag = tag,
    title = title,
    text = text,
    startingDate = startDate,
    endDate = endDate,
    isDismissable = isDismissible,
    isAutoDismissable = hasTimeout,
    duration = durationSeconds,
    linkText = linkText,
    link = link,
    maxDisplayTime = maxDisplayCount,
    displayPeriod = displayPeriodSeconds,
    position = position,
    imageAlternativeText = image?.alternativeText,
    imageUrl = image?.imageUrl,
)

private fun WarningMessageRoomEntity.toResponse() = KioskDetailsResponse.ForecastItem(
    id = id,
    tag = tag,
    title = title,
    text = text,
    startingDate = startingDate.toApiDate(),
    endingDate = endDate.toApiDate(),
    isDismissible = isDismissable,
    hasTimeout = isAutoDismissable,
    durationSeconds = duration,
    linkText = linkText,
    link = link,
    maxDisplayCount = maxDisplayTime,
    displayPeriodSeconds = displayPeriod,
    position = position,
    image = imageUrl?.let { KioskDetailsResponse.Image(imageAlternativeText, it) },
)

private fun ZonedDateTime.toApiDate(): String = KioskDetailsResponse.DATE_FORMAT.format(this)
