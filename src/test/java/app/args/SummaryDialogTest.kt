package app.args

import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.core.os.bundleOf
import androidx.core.view.children
import app.model.AddressDetails
import app.model.Coordinates
import fr.quarevan.app.ui.StartHost
import java.time.ZonedDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendState

/** BKG-7: the ride summary and the cancellation information, shown over the signed-in app. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.args"]) // its own sandbox: a dialog left shown kept the main looper busy for the later tests
class SummaryDialogTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun start() {
        StartHost.startBackend()
    }

    @After
    fun stop() = StartHost.stop()

    /** Shows the summary as the recap shows it (its child fragments, "args") and reads its lines. */
    private fun show(args: SummaryArgs, close: Boolean = false): List<String> {
        val scenario = StartHost.signIn(compose)
        var lines = emptyList<String>()
        scenario.onActivity { activity ->
            val host = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
            SummaryDialog().apply { arguments = bundleOf("args" to args) }.show(host.childFragmentManager, "trip-duration")
        }
        StartHost.idle()
        scenario.onActivity { activity ->
            val host = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
            val dialog = host.childFragmentManager.findFragmentByTag("trip-duration") as SummaryDialog
            val content = dialog.requireView() as LinearLayout
            lines = content.children.filterIsInstance<TextView>().filter { it !is Button }.map { it.text.toString() }.toList()
            if (close) content.children.filterIsInstance<Button>().single().performClick()
        }
        StartHost.idle()
        if (close) scenario.onActivity { activity ->
            val host = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
            assertNull(host.childFragmentManager.findFragmentByTag("trip-duration"))
        }
        return lines
    }

    @Test
    fun aRideSummaryGivesItsDatesFiguresAndAddressesAndCloses() {
        val start = ZonedDateTime.of(2026, 3, 2, 14, 0, 0, 0, BackendState.PARIS)
        val pickUp = SummaryArgs.Address(AddressDetails(Coordinates(48.8566, 2.3522), label = "Hôtel de Ville"))
        val lines = show(
            SummaryArgs.Ride.Detailed(
                start, start.plusMinutes(35), pickUp, null, null,
                price = 12.5, passengerCount = 2, distance = 3.9f,
                durationStart = start.plusMinutes(20), durationEnd = start.plusMinutes(30),
            ),
            close = true,
        )
        assertEquals(
            listOf(
                "Trajet",
                "Date : 02/03/2026 14:00 – 14:35",
                "Détails",
                "2 passagers : 13",
                "Distance : 3",
                "Durée : 02/03/2026 14:20 – 14:30",
                "Départ : Hôtel de Ville\nArrivée : Adresse non précisée\nArrêt : Adresse non précisée" +
                    "\n\nLe prix est donné à titre indicatif.\n\nDistance saisie manuellement.",
            ),
            lines,
        )
    }

    @Test
    fun theCancellationInformationOfASingleCountGivesItOnce() {
        assertEquals("Départ : 3 course", show(SummaryArgs.Simple(3, 3))[1])
    }
}
