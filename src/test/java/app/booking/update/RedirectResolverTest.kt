package app.booking.update

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.booking.filter.BookingFilter
import app.model.Booking
import app.model.User
import app.ui.context.getComponent
import booking.GetRatableBookingUseCase
import booking.ShouldDisplayOnGoingBookingMessageUseCase
import fr.quarevan.app.ui.StartHost
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendReplacement
import stubs.backend.BackendState
import stubs.backend.Places

/**
 * The rules on the user's bookings as the app lists them: where home redirects to, the
 * "ongoing" banner, and the ride offered for rating.
 */
@RunWith(RobolectricTestRunner::class)
class RedirectResolverTest {

    private val component get() = ApplicationProvider.getApplicationContext<Application>().getComponent()
    private lateinit var backend: BackendReplacement
    private val now: Instant = ZonedDateTime.of(2026, 3, 2, 10, 0, 0, 0, BackendState.PARIS).toInstant()
    private val filter = BookingFilter()

    @Before
    fun start() {
        backend = StartHost.startBackend()
        backend.setClock(Clock.fixed(now, BackendState.PARIS))
    }

    @After
    fun stop() = StartHost.stop()

    private fun signIn(): User = runBlocking {
        val credentials = User("", null).apply { login = "demo@exemple.fr"; password = "demo1234" }
        component.userRepository.validateUser(credentials).user.also { component.userRepository.registerUser(it) }
            .also { component.serviceLevelRepository.loginFlow().filterNotNull().first() }
    }

    /** A ride of the demo account, created [minutesAgo] before now, booked [pickupInHours] ahead (null: now). */
    private fun ride(minutesAgo: Long = 1, pickupInHours: Long? = null, withTaxi: Boolean = true): String =
        synchronized(backend.state()) {
            val state = backend.state()
            val id = "B${state.bookings.size + 1}"
            val rideQuote = BackendState.Quote().apply {
                accountId = "100001"; serviceLevel = "STD"; vType = "*2"; rideMinutes = 15; price = 20.0
                originPlace = Places.byId("place-hotel-de-ville").also { originLat = it.lat(); originLon = it.lon() }
                pickupTime = pickupInHours?.let { now.atZone(BackendState.PARIS).plusHours(it) }
            }
            state.bookings[id] = BackendState.Booking().apply {
                this.id = id; reference = "R$id"; tpkId = "T$id"; tokenCourse = "course-$id"; accountId = "100001"
                quote = rideQuote; passengerName = "Camille Martin"; ratingKey = "K$id"
                createdAt = now.minus(Duration.ofMinutes(minutesAgo)); taxi = if (withTaxi) state.taxi("1042") else null
                taxiStartLat = 48.8700; taxiStartLon = 2.3522
            }
            id
        }

    private fun bookings(): List<Booking> = runBlocking {
        BookingListUseCase(component.bookingRepository, component.userRepository, component.logger).execute(Unit).getOrNull()!!.bookings
    }

    private fun redirect(bookings: List<Booking>) = runBlocking {
        RedirectResolver(component.logger, filter).execute(RedirectResolver.Request(bookings)).getOrNull()
    }

    private fun banner(bookings: List<Booking>) = runBlocking {
        ShouldDisplayOnGoingBookingMessageUseCase(component.logger, filter)
            .execute(ShouldDisplayOnGoingBookingMessageUseCase.Request(bookings)).getOrNull()
    }

    @Test
    fun oneRideInProgressLeadsToItsTrackingAndSeveralToTheUpcomingList() {
        signIn()
        ride(pickupInHours = 3)
        // An advance booking is not in progress: home stays, with no banner.
        assertEquals(RedirectResolver.RedirectResult.NoRedirection, redirect(bookings()))
        assertEquals(ShouldDisplayOnGoingBookingMessageUseCase.Response.None, banner(bookings()))

        val id = ride()
        assertEquals(RedirectResolver.RedirectResult.RedirectToOrderTracking(id), redirect(bookings()))

        ride()
        assertEquals(RedirectResolver.RedirectResult.RedirectUpComingBookings, redirect(bookings()))
        assertEquals(ShouldDisplayOnGoingBookingMessageUseCase.Response.Simple("2 courses en cours", 2), banner(bookings()))
    }

    @Test
    fun aRideInProgressWithNoTaxiYetLeadsToTheUpcomingList() {
        signIn()
        ride(withTaxi = false)
        assertEquals(RedirectResolver.RedirectResult.RedirectUpComingBookings, redirect(bookings()))
    }

    @Test
    fun theLastFinishedRideIsOfferedForRating() {
        signIn()
        ride(minutesAgo = 300)
        val last = ride(minutesAgo = 120)
        ride()
        val offered = runBlocking {
            (GetRatableBookingUseCase(component.logger).execute(GetRatableBookingUseCase.Params(bookings())).getOrNull() as? GetRatableBookingUseCase.Response.Ratable)?.booking
        }
        assertEquals(last, offered?.id)
    }
}
