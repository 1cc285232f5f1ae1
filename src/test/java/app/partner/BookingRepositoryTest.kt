package app.partner

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.booking2.BookingCounter.Count
import app.data.mapper.BookingDetailMapper
import app.error.ApiErrors
import app.memory.BookingInMemoryDataSource
import app.model.Booking
import app.model.Booking.BookingState
import app.model.ConnectionState
import app.model.Passenger
import app.model.PreOrderInfo
import app.model.User
import app.ui.context.getComponent
import fr.quarevan.app.ui.StartHost
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.ZonedDateTime
import java.util.UUID
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendReplacement
import stubs.backend.BackendState
import stubs.backend.Places

/** The user's bookings from the app's graph (VehicleService), against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class BookingRepositoryTest {

    private val component get() = ApplicationProvider.getApplicationContext<Application>().getComponent()
    private val bookings get() = component.bookingRepository
    private lateinit var backend: BackendReplacement
    private val now: Instant = ZonedDateTime.of(2026, 3, 2, 10, 0, 0, 0, BackendState.PARIS).toInstant()

    @Before
    fun start() {
        backend = StartHost.startBackend()
        at(now)
    }

    @After
    fun stop() = StartHost.stop()

    /** The replacement's clock, which its rides progress with. */
    private fun at(instant: Instant) = backend.setClock(Clock.fixed(instant, BackendState.PARIS))

    private fun signIn(): User = runBlocking {
        val credentials = User("", null).apply { login = "demo@exemple.fr"; password = "demo1234" }
        component.userRepository.validateUser(credentials).user.also { component.userRepository.registerUser(it) }
            // The app syncs the user's service levels once signed in; the bookings' vehicles come from them.
            .also { component.serviceLevelRepository.loginFlow().filterNotNull().first() }
    }

    private fun counts() = runBlocking { bookings.eventFlow().first() }

    /**
     * A ride of the demo account from the Hôtel de Ville, given to taxi 1042 (driver 501, Karim,
     * 1.5 km away) [minutesAgo] before [now], or booked [pickupInHours] ahead.
     */
    private fun ride(level: String = "STD", minutesAgo: Long = 1, pickupInHours: Long? = null, comment: String? = null): String =
        synchronized(backend.state()) {
            val state = backend.state()
            val id = "B${state.bookings.size + 1}"
            val rideQuote = BackendState.Quote().apply {
                accountId = "100001"; serviceLevel = level; vType = "*2"; rideMinutes = 15; price = 20.0
                originPlace = Places.byId("place-hotel-de-ville").also { originLat = it.lat(); originLon = it.lon() }
                pickupTime = pickupInHours?.let { now.atZone(BackendState.PARIS).plusHours(it) }
            }
            state.bookings[id] = BackendState.Booking().apply {
                this.id = id; reference = "R$id"; tpkId = "T$id"; tokenCourse = "course-$id"; accountId = "100001"
                quote = rideQuote; passengerName = "Camille Martin"; this.comment = comment; ratingKey = "K$id"
                createdAt = now.minus(Duration.ofMinutes(minutesAgo)); taxi = state.taxi("1042")
                taxiStartLat = 48.8700; taxiStartLon = 2.3522
            }
            id
        }

    @Test
    fun aRideIsListedLoadedFollowedCancelledAndThenInTheHistory() = runBlocking {
        signIn()
        val id = ride()

        val listed = bookings.refreshVehicles().single()
        assertEquals(
            listOf(id, BookingState.ASSIGNED, "1042", "Camille Martin", 4),
            listed.run { listOf(this.id, state, taxi?.code, passenger.name, eta) },
        )
        assertEquals(listed, bookings.loadVehicle(id))
        assertEquals(Count(1, 0), counts())

        // The follow-up gives the driver's id and name and the taxi's position.
        val followed = bookings.waitForDriver(id, Duration.ofSeconds(1)).first().booking
        assertEquals(listOf("501", "Karim", BookingState.ASSIGNED, 4), followed.run { listOf(taxi?.id, taxi?.driverFirstName, state, eta) })

        bookings.cancelVehicle(id)
        assertEquals(Count(0, 0), counts())
        assertEquals(listOf(id to BookingState.CANCELLED), bookings.pollStatus(1, 10).map { it.id to it.state })
    }

    @Test
    fun aPremiumCommentStartingWithCafeIsACoffeeOrderWrittenAndReadBack() = runBlocking {
        val user = signIn()
        val booked = bookings.loadVehicle(ride("G7CLUBPREMIUM", pickupInHours = 2))
        val preOrder = PreOrderInfo(null, null, null, null, false, PreOrderInfo.CreditCardStatus.Missing, false, false, null, null, null, false)
        val edited = Booking.EditedProperties(
            passenger = Passenger("Léa Petit", "+33611111111"), passengerNote = "Deux espressos", withCoffee = true,
        )

        val changed = bookings.bookVehicle(user, preOrder, booked, edited, null)
        assertEquals("CAFE Deux espressos", synchronized(backend.state()) { backend.state().bookings[booked.id]!!.comment })
        assertEquals(listOf(true, "Deux espressos", "Léa Petit"), listOf(changed.isCoffee, changed.comment, changed.passenger.name))

        // On another level the same comment is a plain one.
        val standard = bookings.loadVehicle(ride(comment = "CAFE Deux espressos"))
        assertEquals(false to "CAFE Deux espressos", standard.isCoffee to standard.comment)
    }

    @Test
    fun aFollowWithoutEtaIsMinusOneAndADriverWithIdZeroIsNoDriver() = runBlocking {
        signIn()
        val booked = bookings.waitForDriver(ride(pickupInHours = 2), Duration.ofSeconds(1)).first().booking
        assertEquals(BookingState.BOOKED to -1, booked.state to booked.eta)

        synchronized(backend.state()) {
            BackendState.Taxi::class.java.getField("driverId").apply { isAccessible = true }.setInt(backend.state().taxi("1042"), 0)
        }
        val taxi = bookings.waitForDriver(ride(), Duration.ofSeconds(1)).first().booking.taxi!!
        UUID.fromString(taxi.id) // a drawn id, not the driver's 0
        assertEquals("1042" to "Karim", taxi.code to taxi.driverFirstName) // the name from the booking's taxi
    }

    @Test
    fun historyPagesInOrderAndThePageTokenIsKeptOnlyFromAPageThatCameBack() = runBlocking {
        signIn()
        val rides = listOf(ride(minutesAgo = 300), ride(minutesAgo = 200), ride(minutesAgo = 100))
        assertEquals(rides.reversed().take(2), bookings.pollStatus(1, 2).map { it.id })
        assertEquals(rides.take(1), bookings.pollStatus(2, 2).map { it.id })
        assertEquals(3, counts().ratableBookingCount)

        val memory = BookingRepositoryImpl::class.java.getDeclaredField("bookingInMemoryDataSource")
            .apply { isAccessible = true }.get(bookings) as BookingInMemoryDataSource
        assertEquals("H-100001-3", memory.pageToken)
        BackendReplacement.stop()
        assertThrows(ApiErrors.NetworkException::class.java) { runBlocking { bookings.pollStatus(2, 2) } }
        assertEquals("H-100001-3", memory.pageToken)
        // Page 1 forgets the token before it asks.
        assertThrows(ApiErrors.NetworkException::class.java) { runBlocking { bookings.pollStatus(1, 2) } }
        assertNull(memory.pageToken)
    }

    @Test
    fun aRideFinishedSinceTheLastHistoryPageLeavesTheUpcomingCount() = runBlocking {
        signIn()
        bookings.loadVehicle(ride()) // under way
        assertEquals(Count(1, 0), counts())
        at(now.plus(Duration.ofHours(1)))
        assertEquals(1, bookings.pollStatus(1, 10).size) // finished, so in the history
        assertEquals(Count(0, 1), counts())
    }

    @Test
    fun theCountsDropOnlyOnACancelThatWentThroughAndAreReplacedByTheIncludeList() = runBlocking {
        val user = signIn()
        val id = ride()
        bookings.loadVehicle(id) // under way
        at(now.plus(Duration.ofHours(1)))
        bookings.loadVehicle(id) // finished, not rated: ids are only added
        assertEquals(Count(1, 1), counts())
        assertThrows(ApiErrors.ApiError::class.java) { runBlocking { bookings.cancelVehicle(id) } }
        assertEquals(Count(1, 1), counts())
        at(now)
        bookings.cancelVehicle(id)
        assertEquals(Count(0, 0), counts())

        val rated = ride(minutesAgo = 120)
        bookings.loadVehicle(rated)
        synchronized(backend.state()) { backend.state().bookings[rated]!!.rating = 5 }
        val under = ride()
        assertEquals(listOf(under), bookings.assignVehicle(user).map { it.id })
        assertEquals(Count(1, 0), counts())
    }

    @Test
    fun withNoUserTheListFailsAnUnknownBookingIsNotFoundAndAnUnknownStateIsUnknown() {
        StartHost.idleUntil { component.userRepository.userStateFlow().value is ConnectionState.Disconnected }
        assertThrows(IllegalStateException::class.java) { runBlocking { bookings.refreshVehicles() } }

        signIn()
        val error = assertThrows(ApiErrors.ApiError::class.java) { runBlocking { bookings.loadVehicle("B999") } }
        assertEquals("cmd.errors.booking_not_found", error.errorCode())
        assertEquals(listOf(BookingState.UNKNOWN, BookingState.UNKNOWN), listOf("DISPATCHED", null).map(BookingDetailMapper::parseStatus))
    }
}
