package fr.quarevan.app.ui.module.home.overlays.recap

import android.app.Application
import android.content.DialogInterface
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.core.app.ActivityScenario
import app.model.Cart
import app.model.UserAddress
import app.ui.context.getComponent
import fr.quarevan.app.R
import fr.quarevan.app.ui.NavigationActivity
import fr.quarevan.app.ui.StartHost
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AlertDialog
import stubs.backend.BackendState
import java.time.ZonedDateTime
import warning.FindWarningPopupUseCase
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/** The recap overlay on home's map, over the recap of a later ride, signed in as the demo account. */
@RunWith(RobolectricTestRunner::class)
class DalriTroOverlayTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = StartHost.stop()

    private val component get() = ApplicationProvider.getApplicationContext<Application>().getComponent()

    private fun terms() = component.orderRepository.bookingStore().paymentTerms as? Cart.PaymentTerms.DeferredTerms

    @Test
    fun aNewDateFromTheBannerPreOrdersTheRideAgainThenCloseLeavesTheMap() {
        val backend = StartHost.startBackend()
        val scenario = StartHost.signIn(compose)
        StartHost.pickUpTheSavedHome()
        compose.onNodeWithText("Plus tard").performClick()
        compose.waitForIdle()
        val first = LocalDate.now().plusDays(2)
        StartHost.pickDate(compose, first, 9)

        // The recap of a later ride opens the overlay, whose banner shows the ride's day.
        var banner: TextView? = null
        StartHost.idleUntil {
            scenario.onActivity { banner = it.findViewById(R.id.order_date_text) }
            !banner?.text.isNullOrEmpty()
        }
        val format = DateTimeFormatter.ofPattern("EEEE d MMMM")
        assertEquals(format.format(first), banner!!.text.toString())

        // A tap on the banner: the date sheet, and the new date is pre-ordered.
        scenario.onActivity { it.findViewById<android.view.View>(R.id.order_date_selection).performClick() }
        compose.waitForIdle()
        val second = first.plusDays(1)
        StartHost.pickDate(compose, second, 10)
        val wanted = second.atTime(10, 0).atZone(ZoneId.systemDefault()).toInstant()
        StartHost.idleUntil { terms()?.dateTime?.toInstant() == wanted && banner!!.text.toString() == format.format(second) }
        val quote = synchronized(backend.state()) { backend.state().quotes.values.last() }
        assertEquals(wanted, quote.pickupTime.toInstant())
        assertEquals(quote.token, (component.orderRepository.bookingStore().fare as Cart.Fare.ResolvedFare).preOrderInfo.token)

        // Close: after its short wait, the overlay leaves home's map; the recap stays.
        fun overlay(): DalriTroOverlayFragment? {
            var found: DalriTroOverlayFragment? = null
            scenario.onActivity { activity ->
                val home = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.first()
                found = home.childFragmentManager.findFragmentByTag("recap-overlay") as? DalriTroOverlayFragment
            }
            return found
        }
        overlay()!!.requireView().findViewById<android.view.View>(R.id.close_button).performClick()
        StartHost.idleUntil {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            overlay() == null
        }
    }

    private fun warning() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull {
        it.isShowing && StartHost.find(it.window!!.decorView, "Accès difficile au quartier") != null
    }

    /** The works warning of the standard level, shown once a later ride is ordered from the favourite home. */
    private fun showTheWarning(): Pair<ActivityScenario<NavigationActivity>, UserAddress> {
        val backend = StartHost.startBackend()
        synchronized(backend.state()) {
            backend.state().warningPopups.add(
                BackendState.WarningPopup(7, "Travaux", "Accès difficile au quartier", ZonedDateTime.now().minusHours(1), ZonedDateTime.now().plusDays(1), true, "STD"),
            )
        }
        // The start's resources sync may have ended before the pop-up was added: the resources again, as at the next start.
        runBlocking { component.sessionService.fetchSession() }
        val scenario = StartHost.signIn(compose)
        // A favourite pick-up: the warnings are for the user's saved places.
        val home = StartHost.pickUpTheSavedHome(isFavorite = true)
        compose.onNodeWithText("Plus tard").performClick()
        compose.waitForIdle()
        StartHost.pickDate(compose, LocalDate.now().plusDays(2), 9)
        StartHost.idleUntil { warning() != null }
        return scenario to home
    }

    @Test
    fun aServiceLevelWarningShowsOnceNeverAgainIsTapped() {
        val (_, home) = showTheWarning()
        warning()!!.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()

        // Dismissed for good: the same level and pick-up find no warning any more.
        StartHost.idleUntil {
            runBlocking { component.findWarningPopupUseCase(FindWarningPopupUseCase.Request("STD", home.details)) }.getOrNull()?.warningPopup == null
        }
    }

    @Test
    fun aRotationWhileTheWarningShowsKeepsTheMap() {
        val (scenario, _) = showTheWarning()
        scenario.recreate()
        StartHost.idle()
        assertEquals(R.id.homeFragment, StartHost.destination(scenario))
    }
}
