package app.partner

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import api.BackendFixture
import app.cart.BookingConfirmationUseCase
import app.error.AcsNeededException
import app.error.ApiErrors
import app.error.OrderErrorEvent
import app.injection3.AppComponent
import app.model.BookingInfo
import app.model.CampaignRule
import app.model.Cart
import app.model.PaymentSelection.CreditCardDetails
import app.model.PreOrderInfo.CreditCardStatus
import app.model.SendTime
import app.model.User
import app.model.Vehicle2
import app.model.Version
import app.sync.UserLoginWithSynchronizationCoordinator
import app.ui.context.getComponent
import brand.AppBrand
import fr.quarevan.app.ui.StartHost
import java.time.Duration
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendReplacement
import stubs.backend.BackendState

/**
 * (data side): the order cart of the graph (orderRepository), put together in memory and
 * sent to the backend replacement as a pre-order (GET dispo/) and a confirmation (PUT booking/).
 */
@RunWith(RobolectricTestRunner::class)
class CartRepositoryImplTest {

    private val component get() = ApplicationProvider.getApplicationContext<Application>().getComponent()
    private val orders get() = component.orderRepository
    private lateinit var backend: BackendReplacement

    private val animal = CampaignRule("ANIMAL", "Animal accepté", null, null, null, emptyList(), emptyList())
    private val van = Vehicle2("VAN-7P", "Van 7 places", "VAN", "7P", "", emptyList(), 1, 7, true, true, listOf(animal))
    private val taxi = Vehicle2("STD-*2", "Taxi", "STD", "*2", "", emptyList(), 1, 4, true, true)
    private val waiting = BookingInfo("WAIT", "Attente 10 min", "5,00 €")
    private val hotelDeVille = "48.8566,2.3522"
    private val bastille = "48.8532,2.3692"

    @Before
    fun start() {
        backend = StartHost.startBackend()
    }

    @After
    fun stop() = StartHost.stop()

    /**
     * The account as the backend signs it in, kept as the connected one; returns once the cart
     * repository has seen the new user (it empties the cart then).
     */
    private fun signIn(login: String = BackendFixture.DEMO_LOGIN, password: String = BackendFixture.DEMO_PASSWORD): User = runBlocking {
        orders.removeBooking(99)
        component.userRepository.validateUser(User("", null).apply { this.login = login; this.password = password }).user
    }.also { connect(it); StartHost.idleUntil { atStart() } }

    /** The cart at its start: a ride now, its other parts empty (the default vehicle aside, once the service levels are read). */
    private fun atStart() = orders.bookingStore().copy(vehicle = null) == Cart(paymentTerms = Cart.PaymentTerms.ImmediateTerms)

    private fun connect(user: User) = runBlocking { component.userRepository.registerUser(user) }

    private fun quote(token: String?) = synchronized(backend.state()) { backend.state().quotes[token]!! }

    private fun card(id: String) = Cart.PaymentChoice.Selected(id, "Visa", "VISA", null)

    @Test
    fun aCartPutTogetherIsPreOrderedThenBookedWithWhatItHeld() = runBlocking {
        val user = signIn()
        val later = ZonedDateTime.now(BackendState.PARIS).plusHours(2).truncatedTo(ChronoUnit.MINUTES)
        orders.loadFareOptions(van)
        orders.updateBooking(animal)
        orders.removeBooking(5)
        orders.refundBooking(Cart.PaymentTerms.DeferredTerms(later))
        orders.payBooking(card("CARD-1"))
        orders.fetchBooking(waiting)
        orders.submitBooking(Cart.Passenger.PassengerInfo("Léa Petit", "+33 6 11 22 33 44"))
        orders.attachPassenger(Version(4, 2, 0))
        val cart = orders.bookingStore()
        val info = orders.createBooking(
            user, false, cart.paymentTerms!!.sendTime(), hotelDeVille, bastille, cart.vehicle!!, cart.campaignRule,
            cart.passengerCount, null, CreditCardDetails.Card, cart.passenger, cart.waitingOption,
        )
        orders.extendBooking(Cart.Fare.ResolvedFare(info))

        val confirmation = orders.validateBooking(user, orders.bookingStore())
        val booking = synchronized(backend.state()) { backend.state().bookings[confirmation.bookingId.value]!! }
        assertEquals(booking.reference to booking.tpkId, confirmation.clientReference to confirmation.taxiPakId)
        assertEquals(info.token, booking.quote.token)
        assertEquals(
            listOf("VAN", "7P", listOf("ANIMAL"), 5, "CARD-1", "WAIT", later.toInstant()),
            booking.quote.run { listOf(serviceLevel, vType, options, passengerCount, cardId, paidOption, pickupTime?.toInstant()) },
        )
        assertEquals("Léa Petit" to "+33611223344", booking.passengerName to booking.passengerPhone)
    }

    @Test
    fun aPreOrderSendsTheVehicleOrThePartnerAndTheCartsCardOnlyAndReadsTheQuoteInMinutes() = runBlocking {
        val user = signIn()
        suspend fun preOrder(partner: String? = null, details: CreditCardDetails? = CreditCardDetails.Card) =
            orders.createBooking(user, true, SendTime.Immediate, hotelDeVille, bastille, van, animal, 2, partner, details, null, waiting)

        // The cart holds no chosen card: none is sent.
        val info = preOrder()
        val quoted = quote(info.token)
        assertEquals(listOf("VAN", "7P", listOf("ANIMAL"), null, null), quoted.run { listOf(serviceLevel, vType, options, cardId, pickupTime) })
        assertEquals(CreditCardStatus.Missing, info.creditCardStatus)
        assertEquals(Duration.ofMinutes(quoted.etaMinutes.toLong()), info.delay)
        assertEquals(Duration.ofMinutes(quoted.rideMinutes.toLong()), info.rideDuration)
        assertEquals(listOf(2.0, 5.0), info.ridePrices!!.run { listOf(optionPrice, waitingOptionPrice) })
        assertTrue(info.ridePrices!!.run { minEstimatedMeteredPrice!! < maxEstimatedMeteredPrice!! })

        // A partner ride sends the partner instead of the vehicle key and options: the server
        // quotes the account's own level.
        assertEquals(listOf("STD", "*2", emptyList<String>()), quote(preOrder("P-LYON").token).run { listOf(serviceLevel, vType, options) })

        orders.payBooking(card("CARD-1"))
        val paid = preOrder()
        assertEquals(CreditCardStatus.Valid("CARD-1") to "CARD-1", paid.creditCardStatus to quote(paid.token).cardId)
        assertEquals(CreditCardStatus.Missing, preOrder(details = CreditCardDetails.Later).creditCardStatus)
    }

    @Test
    fun theDuplicateCheckIsAskedOnlyWhenToldAndADuplicateThrowsTheServersText() = runBlocking {
        val user = signIn()
        suspend fun preOrder(checkDuplicates: Boolean) =
            orders.createBooking(user, checkDuplicates, SendTime.Immediate, hotelDeVille, null, taxi, null, 1, null, null, null, null)
        orders.validateBooking(user, Cart(fare = Cart.Fare.ResolvedFare(preOrder(true))))

        val duplicate = assertThrows(OrderErrorEvent::class.java) { runBlocking { preOrder(true) } }
        assertEquals("Vous avez déjà une course prévue à cette adresse.", duplicate.errorMessage)
        assertEquals("STD", quote(preOrder(false).token).serviceLevel) // not checked: quoted
    }

    @Test
    fun theConfirmationSendsTokenPassengerAndTermsAnAcsErrorIsMappedAndNoPreOrderIsRefused() = runBlocking {
        val user = signIn()
        orders.payBooking(card("CARD-2")) // a card whose bookings need the 3-D Secure page
        val info = orders.createBooking(user, true, SendTime.Immediate, hotelDeVille, null, taxi, null, 1, null, CreditCardDetails.Card, null, null)
        assertEquals(CreditCardStatus.Valid("CARD-2"), info.creditCardStatus)
        val cart = orders.bookingStore().copy(
            fare = Cart.Fare.ResolvedFare(info),
            passenger = Cart.Passenger.PassengerInfo("Léa Petit", "+33 6 11 22 33 44"),
            version = Version(4, 2, 0),
        )

        assertThrows(AcsNeededException::class.java) { runBlocking { orders.validateBooking(user, cart) } }
        // The server keeps the posted request on the quote whose token it holds.
        val posted = quote(info.token).pendingBookingXml
        assertTrue(posted, listOf("Léa Petit", "+33611223344", "4.2.0").all { it in posted })

        val refused = assertThrows(ApiErrors.ApiError::class.java) { runBlocking { orders.validateBooking(user, Cart()) } }
        assertEquals(400 to "cmd.errors.unknown_token", refused.code to refused.errorCode())
    }

    @Test
    fun aGpAccountWhoseTermsDifferFromTheCartsLogsInAgainAfterTheConfirmation() = runBlocking {
        val user = signIn()
        // The graph's brand is ABO; the GP confirmation is built from the graph's own parts.
        val coordinator = AppComponent::class.java.getDeclaredField("userLoginWithSynchronizationCoordinator\$delegate")
            .apply { isAccessible = true }.get(component) as Lazy<*>
        val gp = BookingConfirmationUseCase(
            component.logger, AppBrand.GP, component.userRepository,
            coordinator.value as UserLoginWithSynchronizationCoordinator, orders,
        )
        /** Confirms a new pre-order under [version]; tells whether the account signed in again. */
        suspend fun loggedInAgain(useCase: BookingConfirmationUseCase, version: Version): Boolean {
            val info = orders.createBooking(user, false, SendTime.Immediate, hotelDeVille, null, taxi, null, 1, null, null, null, null)
            val account = synchronized(backend.state()) { backend.state().accountByLogin(user.login).apply { lastLogin = null } }
            val cart = Cart(fare = Cart.Fare.ResolvedFare(info), version = version)
            assertNotNull(useCase.execute(BookingConfirmationUseCase.Request(cart)).getOrNull())
            return synchronized(backend.state()) { account.lastLogin != null }
        }

        assertEquals("1.0.0", user.cgu.version)
        assertEquals(
            listOf(false, false, true),
            listOf(
                loggedInAgain(component.bookingConfirmationUseCase, Version(4, 2, 0)),
                loggedInAgain(gp, Version(1, 0, 0)),
                loggedInAgain(gp, Version(4, 2, 0)),
            ),
        )
    }

    @Test
    fun theCartEmptiesWhenTheSignedInUsersIdChanges() {
        fun fill() = runBlocking { orders.removeBooking(3) }
        fun awaitEmpty() = StartHost.idleUntil { atStart() }

        // The app's start started the repository (RepositoryInitializer): each new user empties the cart.
        fill()
        val demo = signIn()
        awaitEmpty()
        connect(demo) // the same id again
        fill()
        Thread.sleep(200)
        assertEquals(3, orders.bookingStore().passengerCount)

        signIn(BackendFixture.PRO_LOGIN, BackendFixture.PRO_PASSWORD)
        awaitEmpty()
        fill()
        runBlocking { component.userRepository.checkLogin() } // signs out
        awaitEmpty()
    }
}
