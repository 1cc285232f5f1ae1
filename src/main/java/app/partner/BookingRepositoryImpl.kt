package app.partner

import app.account.BookingRepository
import api.BasicAuth
import app.booking.isActive
import app.booking2.BookingCounter
import app.memory.BookingInMemoryDataSource
import app.model.Booking
import app.model.BookingWithToken
import app.model.Coordinates
import app.model.ConnectionState
import app.model.FollowDetails
import app.model.PreOrderInfo
import app.model.Taxi
import app.model.User
import app.model.Vehicle2
import app.model.Version
import app.partner.sync.ServiceLevelDbDataSource
import app.partner.sync.ServiceLevelFlow
import app.service.RouteSource
import app.service.UserAuthRepository
import app.service.VehicleService
import data.flow.collectState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.time.Duration
import java.util.UUID

/**
 * Implements VehicleService on top of the remote booking source. Every fetch first gathers the
 * current user, the two route lists and the service-level vehicles, then passes them all to
 * bookingRemoteDataSource. Along the way it keeps the upcoming and ratable id sets of
 * bookingStateCountRepository up to date.
 */
class BookingRepositoryImpl (
    private val optionRepository: RouteSource,
    private val serviceLevelDbDataSource: ServiceLevelDbDataSource,
    private val bookingInMemoryDataSource: BookingInMemoryDataSource,
    private val userRepository: UserAuthRepository,
    private val bookingRemoteDataSource: BookingRepository,
    private val bookingStateCountRepository: BookingCounter,
    private val applicationCoroutineScope: CoroutineScope
) : VehicleService {

    /**
     * Read once at construction; eventFlow hands out this same flow to every caller.
     */
    private val bookingStateCountFlow: Flow<BookingCounter.Count> = bookingStateCountRepository.counts
    /**
     * Holds one shared polling flow per booking id. Entries are only added, in waitForDriver, and
     * only while mutex is held.
     */
    internal val bookingFlowCache: MutableMap<String, SharedFlow<BookingWithToken>> = mutableMapOf()
    /**
     * Guards bookingFlowCache, so two callers asking for the same booking at once end up sharing
     * one flow.
     */
    internal val mutex = Mutex()

    /** The application scope the repository's polling and its clean-up run in. */
    val scope: CoroutineScope get() = applicationCoroutineScope

    /**
     * Goes through fetchBooking, so loading a booking also adds its id to the upcoming or ratable
     * sets when it qualifies.
     */
    override suspend fun loadVehicle(bookingId: String): Booking = fetchBooking(bookingId).booking

    /**
     * Paging is cursor-based: each call stores the token of the next page in
     * bookingInMemoryDataSource, and the next call reads it back. Pages must therefore be
     * requested in order, starting with 1.
     */
    override suspend fun pollStatus(page: Int, pageSize: Int): List<Booking> {
        val user = userRepository.userStateFlow().collectState()
        // For example, page 1 clears the stored token and sends null. Page 2 then sends the
        // newToken that the page-1 response left behind.
        val startTime = if (page == 1) {
            bookingInMemoryDataSource.pageToken = null
            null
        } else {
            bookingInMemoryDataSource.pageToken
        }
        val startLocation = optionRepository.routes()
        val arrivalLocation = optionRepository.alternativeRoutes()
        val serviceLevels = fetchServiceLevelOptions()
        val historyPage: BookingRepository.BookingHistoryPage = bookingRemoteDataSource.fetchBookingHistoryPage(
            user = user,
            page = page,
            itemPerPage = pageSize,
            bookingToken = startTime,
            vehicles = serviceLevels,
            allOptions = startLocation,
            allWaitingOptions = arrivalLocation,
        )
        // Passes the page's bookings to the counter through updateBookings, rather than replacing
        // the id sets directly as assignVehicle does.
        bookingStateCountRepository.updateBookings(historyPage.bookings)
        // Saved only after the fetch returns. If the fetch throws, the token from the previous
        // page is kept.
        bookingInMemoryDataSource.pageToken = historyPage.newToken
        return historyPage.bookings
    }

    override suspend fun cancelVehicle(bookingId: String) {
        val userState = userRepository.userStateFlow().collectState()
        // Builds the credentials from the login and password of the current user state, and sends
        // them with that state's app key and account id.
        val authorization = BasicAuth.encode(userState.login, userState.password)
        val cancelBookingCall = bookingRemoteDataSource.bookingApi.deleteBooking(
            authorization, userState.appKey, userState.accountId, bookingId
        )
        // The id sets are edited only after this call returns. If it throws, the booking stays in
        // both sets.
        bookingRemoteDataSource.requestExecutor.executeOnce(cancelBookingCall)

        // Builds a fresh set without the id and assigns it, instead of changing the current set in
        // place. Removing an id that is not in the set leaves the contents unchanged.
        bookingStateCountRepository.upcomingBookings.value = bookingStateCountRepository.upcomingBookings.value
            .toMutableSet().apply { remove(bookingId) }

        bookingStateCountRepository.ratableBookings.value = bookingStateCountRepository.ratableBookings.value
            .toMutableSet().apply { remove(bookingId) }
    }

    /**
     * Unlike the other fetches, this one uses the user it is given rather than the current user
     * state.
     */
    override suspend fun assignVehicle(user: User): List<Booking> {
        val startLocation = optionRepository.routes()
        val arrivalLocation = optionRepository.alternativeRoutes()
        val serviceLevels = fetchServiceLevelOptions()
        val bookings: List<Booking> = bookingRemoteDataSource.fetchBookings(
            criteria = "include",
            allOptions = startLocation,
            allWaitingOptions = arrivalLocation,
            user = user,
            vehicles = serviceLevels,
        )
        // Replaces both sets wholesale with ids from this result. Ids of bookings missing from the
        // result are therefore dropped.
        bookingStateCountRepository.upcomingBookings.value = bookings.filter { booking -> booking.isActive() }
            .map { it.id }.toSet()

        bookingStateCountRepository.ratableBookings.value = bookings.filter { booking -> booking.isRatable() }
            .map { it.id }.toSet()
        return bookings
    }

    override fun isAvailable(): Boolean = bookingInMemoryDataSource.available

    /**
     * timeout is the pause between polls, not a limit on how long to wait. The first call for a
     * booking id fixes that pause; later calls get the cached flow whatever timeout they pass.
     */
    override suspend fun waitForDriver(bookingId: String, timeout: Duration): SharedFlow<BookingWithToken> {
        return mutex.withLock {
            if (null == bookingFlowCache[bookingId]) {
                // Polls the booking with its follow details and re-emits it at the given interval
                val flow = flow {
                    while (true) {
                        // A failed poll emits nothing and the loop tries again after the pause.
                        val result = try {
                            val bookingWithToken = fetchBooking(bookingId)
                            val followDetails = fetchBookingDetails(bookingWithToken.token)
                            // Merges the live follow data into the fetched booking; see
                            // buildBookingResult.
                            buildBookingResult(this@BookingRepositoryImpl, bookingWithToken, followDetails)
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            null
                        }
                        if (result != null) emit(result)
                        // The pause runs after both successful and failed polls, so a failing
                        // backend is retried once per interval.
                        delay(timeout.toMillis())
                    }
                }.distinctUntilChanged()
                // Upstream polling runs only while there is at least one subscriber; it stops when
                // the last one leaves and starts again with the next. replay = 1 gives a new
                // subscriber the latest booking straight away.
                bookingFlowCache[bookingId] = flow.shareIn(applicationCoroutineScope, SharingStarted.WhileSubscribed(), replay = 1)
            }
            // Read inside the lock, so no other insert runs at the same time.
            requireNotNull(bookingFlowCache[bookingId])
        }
    }

    override fun eventFlow(): Flow<BookingCounter.Count> = this.bookingStateCountFlow

    override suspend fun bookVehicle(
        user: User,
        preOrder: PreOrderInfo,
        booking: Booking,
        state: Booking.EditedProperties,
        version: Version?,
    ): Booking {
        // updateBooking returns the booking id. The booking is then reloaded by that id, so the
        // caller gets the server's version rather than the one it sent.
        val bookingId = bookingRemoteDataSource.updateBooking(
            user = user,
            preOrderInfo = preOrder,
            booking = booking,
            editedProperties = state,
            authenticationMode = version,
        )
        return this.loadVehicle(bookingId)
    }

    override suspend fun refreshVehicles(): List<Booking> {
        val user = userRepository.userStateFlow().collectState()
        val startLocation = optionRepository.routes()
        val arrivalLocation = optionRepository.alternativeRoutes()
        val serviceLevels = this.fetchServiceLevelOptions()
        // Uses the "std" criteria, where assignVehicle uses "include".
        val bookings = bookingRemoteDataSource.fetchBookings(
            criteria = "std",
            user = user,
            allOptions = startLocation,
            allWaitingOptions = arrivalLocation,
            vehicles = serviceLevels
        )
        // Like pollStatus, this reports through updateBookings rather than by setting the id sets.
        bookingStateCountRepository.updateBookings(bookings)
        return bookings
    }

    override fun resetVehicles() {
        // Only clears the flag that isAvailable reads. Cached flows and the page token are left
        // untouched.
        bookingInMemoryDataSource.available = false
    }

    /**
     * Apart from fetching, this only adds ids to the sets and never removes them. A booking that
     * is no longer active or ratable keeps its id until assignVehicle or cancelVehicle replaces
     * the set.
     */
    suspend fun fetchBooking(bookingId: String): BookingWithToken {
        val user = userRepository.userStateFlow().collectState()
        val startLocation = optionRepository.routes()
        val arrivalLocation = optionRepository.alternativeRoutes()
        val serviceLevels = fetchServiceLevelOptions()
        val bookingWithToken = bookingRemoteDataSource.fetchBooking(
            bookingId, serviceLevels, startLocation, arrivalLocation, user
        )
        val booking = bookingWithToken.booking
        if (booking.isActive()) {
            bookingStateCountRepository.upcomingBookings.value = bookingStateCountRepository.upcomingBookings.value
                .toMutableSet().apply { add(booking.id) }
        }

        if (booking.isRatable()) {
            bookingStateCountRepository.ratableBookings.value = bookingStateCountRepository.ratableBookings.value
                .toMutableSet().apply { add(booking.id) }
        }
        return bookingWithToken
    }

    private suspend fun fetchBookingDetails(courseToken: String): FollowDetails {
        val user = userRepository.userStateFlow().collectState()
        // The course token comes from the BookingWithToken returned by fetchBooking.
        return bookingRemoteDataSource.fetchFollow(courseToken, user)
    }

    /**
     * Returns an empty list when the user state has no first value, or when that value is not
     * Connected. Callers then send an empty vehicle list.
     */
    private suspend fun fetchServiceLevelOptions(): List<Vehicle2> {
        val connectionStatus = userRepository.userStateFlow().firstOrNull() ?: return emptyList()
        if (connectionStatus !is ConnectionState.Connected) return emptyList()

        val user = connectionStatus.user
        // Takes only the first value of the service-level flow built for this user. A null first
        // value also gives an empty list.
        val serviceLevels = ServiceLevelFlow(serviceLevelDbDataSource.serviceLevelSource.asStateFlow(), user, serviceLevelDbDataSource)
            .distinctUntilChanged().firstOrNull() ?: return emptyList()
        val options = mutableListOf<Vehicle2>()
        // Flattens all levels into one list. For example, levels with 2 and 3 vehicles give 5
        // entries before filtering, with duplicates kept.
        for (level in serviceLevels) {
            options.addAll(level.vehicles)
        }
        // Vehicles with this exact code are left out of every request that uses these options.
        return options.filter { it.code != "G7VELOPLUS" }
    }

    companion object {
        /**
         * Takes the static vehicle data from the fetched booking's taxi, and live data such as
         * status and position from followDetails. When both have a value, the follow data win. The
         * repository parameter is not read in the shown code.
         */
        private fun buildBookingResult(
            repository: BookingRepositoryImpl,
            bookingWithToken: BookingWithToken,
            followDetails: FollowDetails
        ): BookingWithToken {
            val vehicle = bookingWithToken.booking.taxi
            val code = vehicle?.code
            val details = followDetails.followFlags
            val driver = followDetails.driver
            val coordinates = followDetails.coordinates
            // With no driver, a UUID derived from the booking id is used, so it stays the same on every poll.
            val fallbackId = driver?.let { it.id.toString() } ?: UUID.nameUUIDFromBytes(bookingWithToken.booking.id.toByteArray()).toString()
            // Coordinates from the follow data take the place of the booking taxi's stored
            // location; when the follow data have none, that stored location is used.
            val coord = coordinates?.let { Coordinates(it.lat, it.lng) }
            val first = driver?.name
            // The taxi of the fetched booking gives what the follow service does not send (its
            // brand, colour, plate and service level); the follow data give its position, state
            // and driver.
            val taxi = Taxi(
                fallbackId,
                code,
                coord ?: vehicle?.location,
                vehicle?.vehicleBrand,
                vehicle?.vehicleColor,
                vehicle?.vehiclePlateNumber,
                details.taxiStatus,
                vehicle?.lastUpdateTime,
                first ?: vehicle?.driverFirstName,
                null,
                vehicle?.serviceLevelId,
                emptyList()
            )
            // The follow details override the fetched booking's state, pickup time (when they
            // have one) and ETA.
            val updatedBooking = bookingWithToken.booking.copy(taxi = taxi, state = details.status, time = details.pickupTime ?: bookingWithToken.booking.time, eta = details.eta)
            // Keeps the original token, so the next poll can still fetch follow details for the
            // same course.
            return BookingWithToken(updatedBooking, bookingWithToken.token)
        }
    }
}
