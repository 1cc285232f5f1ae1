package fr.quarevan.app.ui.module.booking.edit

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performScrollTo
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ActivityScenario
import app.home.BookingsDirection
import app.ui.context.getComponent
import fr.quarevan.app.ui.NavigationActivity
import fr.quarevan.app.R
import fr.quarevan.app.ui.StartHost
import fr.quarevan.app.ui.module.booking.bookings.BookingsArgs
import fr.quarevan.app.ui.module.booking.bookings.BookingsMode
import java.time.Clock
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import android.os.Looper
import android.widget.EditText
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.performTextInput
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendReplacement
import stubs.backend.BackendState
import stubs.backend.Places

/** A ride booked for tomorrow gets a new reference from its detail's "Modifier", from the app's start; the backend keeps it. */
@RunWith(RobolectricTestRunner::class)
class BookingEditionTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var backend: BackendReplacement
    private val now: Instant = StartHost.FIXED_NOW
    private val BASTILLE = "5 place de la Bastille, 75011 Paris, France"

    @Before
    fun start() {
        backend = StartHost.startBackendAtFixedNow()
    }

    @After
    fun stop() = StartHost.stop()

    private fun waitForText(text: String) = StartHost.idleUntil {
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun theReferenceOfALaterRideIsChangedFromItsDetail() {
        val (scenario, id) = openEdition()
        compose.onNodeWithTag("booking_edition_reference").performScrollTo().performTextReplacement("PROJET-42")
        compose.onNode(submit).performClick()
        StartHost.idleUntil { backend.state().bookings[id]!!.reference == "PROJET-42" }
        // The edition closes back to the detail.
        StartHost.idleUntil { StartHost.destination(scenario) == R.id.bookingDetailFragment }
        assertEquals(R.id.bookingDetailFragment, StartHost.destination(scenario))
    }

    /** Leaving the edition asks first; "OK" discards the change and goes back to the detail, the booking untouched. */
    @Test
    fun leavingTheEditionAsksThenDiscards() {
        val (scenario, id) = openEdition()
        compose.onNodeWithTag("booking_edition_reference").performScrollTo().performTextReplacement("PROJET-42")
        // The top bar's back arrow: the form's only clickable without a text or a box.
        compose.onNode(hasClickAction() and inEdition and !hasText("", substring = true) and !isToggleable()).performClick()
        StartHost.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StartHost.idleUntil { StartHost.destination(scenario) == R.id.bookingDetailFragment }
        assertEquals("RB1", backend.state().bookings[id]!!.reference)
    }

    /** An account whose rule requires a reference: the edition with its reference emptied is refused, the ride's reference kept. */
    @Test
    fun anEmptiedRequiredReferenceIsRefused() {
        val (_, id) = openEdition()
        val component = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>().getComponent()
        (component.userRepository.userStateFlow().value as app.model.ConnectionState.Connected).user.refType = 1
        compose.onNodeWithTag("booking_edition_reference").performScrollTo().performTextReplacement("")
        compose.onNode(submit).performClick()
        StartHost.idleUntil {
            ShadowDialog.getShownDialogs().any {
                it.isShowing && StartHost.find(it.window!!.decorView, "Votre compte demande une référence pour chaque course.") != null
            }
        }
        assertEquals("RB1", backend.state().bookings[id]!!.reference)
    }

    /** The date cell opens the date sheet; the day and time chosen there go out with the update, and the backend moves the ride. */
    @Test
    fun theDateOfALaterRideIsChangedFromTheEdition() {
        val realNow = Instant.now()
        backend.setClock(Clock.system(BackendState.PARIS))
        val (_, id) = openEdition(realNow)
        compose.onNodeWithText(dateLabel.format(ZonedDateTime.ofInstant(realNow, BackendState.PARIS).plusDays(1)))
            .performScrollTo().performClick()
        StartHost.idleUntil { compose.onAllNodes(hasText("Date") and !inEdition).fetchSemanticsNodes().isNotEmpty() }
        val day = LocalDate.now().plusDays(3)
        compose.onNode(hasText("Date") and !inEdition).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(day.year, day.monthValue - 1, day.dayOfMonth)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        compose.waitForIdle()
        compose.onNodeWithText("Heure").performClick()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply {
            updateTime(9, 30)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        compose.waitForIdle()
        compose.onNode(sheetValidate).performClick()
        val wanted = day.atTime(9, 30).atZone(ZoneId.systemDefault())
        waitForText(dateLabel.format(wanted))
        compose.onNode(submit).performClick()
        StartHost.idleUntil { backend.state().bookings[id]!!.quote.pickupTime?.toInstant() == wanted.toInstant() }
        assertEquals(wanted.toInstant(), backend.state().bookings[id]!!.quote.pickupTime.toInstant())
    }

    /** The passenger cell opens the ordering's passenger sheet; the name given there goes out with the update. */
    @Test
    fun thePassengerOfALaterRideIsChangedFromTheEdition() {
        val (_, id) = openEdition()
        compose.onNodeWithText("Passager").performScrollTo().performClick()
        val name = hasText("Camille Martin") and hasSetTextAction()
        StartHost.idleUntil { compose.onAllNodes(name).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(name).performTextReplacement("Jeanne Martin")
        compose.onNode(sheetValidate).performClick()
        StartHost.idleUntil { compose.onAllNodes(sheetValidate).fetchSemanticsNodes().isEmpty() }
        compose.onNode(submit).performClick()
        StartHost.idleUntil { backend.state().bookings[id]!!.passengerName == "Jeanne Martin" }
        assertEquals("Jeanne Martin", backend.state().bookings[id]!!.passengerName)
    }

    /** The option cell opens the ordering's option sheet; the ride is quoted again with the option chosen there. */
    @Test
    fun aRideOptionOfALaterRideIsChangedFromTheEdition() {
        val (_, id) = openEdition()
        compose.onNodeWithText("Animal accepté").performScrollTo().performClick()
        StartHost.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<LinearLayout>(R.id.vehicle_options_list)?.childCount ?: 0 > 0 }
        val dialog = ShadowDialog.getLatestDialog()
        val list = dialog.findViewById<LinearLayout>(R.id.vehicle_options_list)
        (0 until list.childCount).map { list.getChildAt(it) as TextView }.single { it.text == "Coffre pour bagages volumineux" }.performClick()
        StartHost.idle()
        dialog.findViewById<TextView>(R.id.vehicle_options_action).performClick()
        waitForText("Grands bagages")
        compose.onNode(submit).performClick()
        StartHost.idleUntil { synchronized(backend.state()) { backend.state().bookings[id]!!.quote.options == listOf("BAGAGES") } }
    }

    /** The drop-off cell opens the address search; the address picked there is shown, and the ride is quoted again to it. */
    @Test
    fun theDropOffOfALaterRideIsChangedFromTheEdition() {
        val (scenario, id) = openEdition()
        compose.onNodeWithText("Destination non renseignée").performScrollTo().performClick()
        StartHost.idleUntil { StartHost.destination(scenario) == R.id.searchAddressFragment }
        scenario.onActivity { it.findViewById<EditText>(R.id.search_edit).setText("bastille") }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        var prediction: TextView? = null
        StartHost.idleUntil {
            scenario.onActivity { prediction = StartHost.find(it.findViewById(R.id.result_content), BASTILLE) }
            prediction != null
        }
        prediction!!.performClick()
        StartHost.idleUntil { StartHost.destination(scenario) == R.id.bookingEditionFragment }
        waitForText(BASTILLE)
        compose.onNode(submit).performClick()
        StartHost.idleUntil { synchronized(backend.state()) { backend.state().bookings[id]!!.quote.destLat != null } }
        assertEquals(48.853, backend.state().bookings[id]!!.quote.destLat!!, 0.01)
    }

    /** An airport picked as the new pick-up in the search asks for its meeting point; the one picked is shown. */
    @Test
    fun anAirportPickUpWithItsMeetingPointIsChosenFromTheEdition() {
        val (scenario, _) = openEdition()
        compose.onNodeWithText("Hôtel de Ville", substring = true).performScrollTo().performClick()
        StartHost.idleUntil { StartHost.destination(scenario) == R.id.searchAddressFragment }
        var found: TextView? = null
        StartHost.idleUntil {
            scenario.onActivity { found = StartHost.find(it.findViewById(R.id.search_address_tab_layout_view), "Aéroports") }
            found != null
        }
        found!!.performClick()
        found = null
        StartHost.idleUntil {
            scenario.onActivity { found = StartHost.find(it.findViewById(R.id.result_content), "Aéroport Charles-de-Gaulle") }
            found != null
        }
        found!!.performClick()
        StartHost.idleUntil { StartHost.destination(scenario) == R.id.bookingEditionFragment }
        waitForText("Point de rendez-vous")
        compose.onNodeWithText("porte 12", substring = true).performClick()
        val reference = hasTestTag("booking_edition_reference")
        compose.onAllNodes(hasSetTextAction() and !(reference or hasAnyAncestor(reference)))[0].performTextInput("AF1234")
        compose.onNode(sheetValidate).performClick()
        StartHost.idleUntil { compose.onAllNodesWithText("Point de rendez-vous").fetchSemanticsNodes().isEmpty() }
        waitForText("porte 12")
    }

    /** The note cell opens the ordering's driver instructions sheet; the comment typed there goes out with the update. */
    @Test
    fun theNoteToTheDriverOfALaterRideIsChangedFromTheEdition() {
        val (_, id) = openEdition()
        compose.onNodeWithText("Note au chauffeur").performScrollTo().performClick()
        val field = hasSetTextAction() and hasText("Commentaire pour le chauffeur")
        StartHost.idleUntil { compose.onAllNodes(field).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(field).performTextInput("Sonnez au portail")
        compose.onNode(sheetValidate).performScrollTo().performClick()
        StartHost.idleUntil { compose.onAllNodes(field).fetchSemanticsNodes().isEmpty() }
        compose.onNode(submit).performClick()
        StartHost.idleUntil { synchronized(backend.state()) { backend.state().bookings[id]!!.comment?.contains("Sonnez au portail") == true } }
    }

    /** The vehicle cell opens the vehicle picker; the vehicle picked there is quoted again and goes out with the update. */
    @Test
    fun theVehicleOfALaterRideIsChangedFromTheEdition() {
        val (_, id) = openEdition()
        compose.onNodeWithText("4 places").performScrollTo().performClick()
        // The picker names each vehicle as the resources name its service level.
        StartHost.idleUntil { ShadowDialog.getLatestDialog()?.window?.decorView?.let { StartHost.find(it, "Van, 7") } != null }
        StartHost.find(ShadowDialog.getLatestDialog().window!!.decorView, "Van, 7")!!.performClick()
        StartHost.idle()
        compose.onNode(submit).performClick()
        StartHost.idleUntil { synchronized(backend.state()) { backend.state().bookings[id]!!.quote.vType == "7P" } }
    }

    /** The edition's form, its validate button, and the "Valider" of a sheet it opened. */
    private val inEdition = hasAnyAncestor(hasTestTag("booking_edition"))
    private val submit = hasText("Valider") and hasClickAction() and inEdition
    private val sheetValidate = hasText("Valider") and hasClickAction() and !inEdition

    private val dateLabel = java.time.format.DateTimeFormatter.ofPattern("EEEE d MMMM 'à' HH:mm", java.util.Locale.FRENCH)

    private fun openEdition(now: Instant = this.now): Pair<ActivityScenario<NavigationActivity>, String> {
        val id = synchronized(backend.state()) {
            val state = backend.state()
            state.bookings["B1"] = BackendState.Booking().apply {
                this.id = "B1"; reference = "RB1"; tpkId = "TB1"; tokenCourse = "course-B1"; accountId = "100001"
                quote = BackendState.Quote().apply {
                    accountId = "100001"; serviceLevel = "STD"; vType = "*2"; rideMinutes = 15; price = 20.0
                    originPlace = Places.byId("place-hotel-de-ville").also { originLat = it.lat(); originLon = it.lon() }
                    pickupTime = ZonedDateTime.ofInstant(now, BackendState.PARIS).plusDays(1)
                }
                passengerName = "Camille Martin"; passengerPhone = "+33612345678"; ratingKey = "KB1"
                createdAt = now.minusSeconds(600); taxi = state.taxi("1042")
                taxiStartLat = 48.8700; taxiStartLon = 2.3522
            }
            "B1"
        }
        val scenario = StartHost.signIn(compose)
        scenario.onActivity { StartHost.navController(it).navigate(BookingsDirection(BookingsArgs(BookingsMode.UpComing))) }
        waitForText("Réservée")
        compose.onNodeWithText("Réservée").performClick()
        StartHost.idleUntil { StartHost.destination(scenario) == R.id.bookingDetailFragment }
        waitForText("Modifier")
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Modifier"))
        compose.onNodeWithText("Modifier").performClick()
        StartHost.idleUntil { StartHost.destination(scenario) == R.id.bookingEditionFragment }
        StartHost.idleUntil { compose.onAllNodes(submit).fetchSemanticsNodes().isNotEmpty() }
        return scenario to id
    }
}
