package app.args

import android.app.Application
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.cart.CartUseCase
import app.model.AddressDetails
import app.model.AddressOrigin
import app.model.Coordinates
import app.model.Destination
import app.model.UserAddress
import app.ui.context.getComponent
import fr.quarevan.app.R
import fr.quarevan.app.ui.StartHost
import java.time.Duration
import java.time.LocalTime
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The trip summary of the priced ride, from the order recap reached from home's order launcher. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.args"]) // its own sandbox: a dialog left shown kept the main looper busy for the later tests
class SummaryDialogTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = StartHost.stop()

    private fun address(id: String, label: String, lat: Double, lon: Double) = Destination.OnUserAddress(
        UserAddress(id, AddressDetails(Coordinates(lat, lon), label = label), UserAddress.UserAddressType.PERSONAL, id, label, null, null),
    )

    private fun summary(fm: FragmentManager): SummaryDialog? =
        fm.findFragmentByTag("trip-duration") as? SummaryDialog ?: fm.fragments.firstNotNullOfOrNull { summary(it.childFragmentManager) }

    @Test
    fun aTapOnThePricedRideShowsItsTripSummaryThenCloses() {
        val backend = StartHost.startBackend()
        val scenario = StartHost.signIn(compose)
        val component = ApplicationProvider.getApplicationContext<Application>().getComponent()
        runBlocking {
            component.cartUseCase(
                CartUseCase.Requests(
                    listOf(
                        CartUseCase.Request.UpdatePickUpAddressRequest(address("UA-1", "Maison", 48.8556, 2.3580), AddressOrigin.UserSelection),
                        CartUseCase.Request.UpdateDropOffAddressRequest(
                            address("place-gare-de-lyon", "Gare de Lyon", 48.8443, 2.3744), AddressOrigin.UserSelection,
                        ),
                    ),
                ),
            )
        }
        StartHost.idle()
        compose.onNodeWithText("Maintenant").performClick()
        StartHost.idleUntil {
            var shown = false
            scenario.onActivity { shown = (it.findViewById<RecyclerView?>(R.id.recycler)?.childCount ?: 0) > 0 }
            shown
        }
        scenario.onActivity { it.findViewById<RecyclerView>(R.id.recycler).getChildAt(0).performClick() }
        StartHost.idleUntil {
            var shown = false
            scenario.onActivity { shown = summary(it.supportFragmentManager)?.view != null }
            shown
        }

        var lines = emptyList<String>()
        scenario.onActivity { activity ->
            val content = summary(activity.supportFragmentManager)!!.requireView() as LinearLayout
            lines = content.children.filterIsInstance<TextView>().filter { it !is Button }.map { it.text.toString() }.toList()
            content.children.filterIsInstance<Button>().single().performClick()
        }
        StartHost.idle()
        scenario.onActivity { assertNull(summary(it.supportFragmentManager)) }

        // The ride lasts what the replacement quoted, and goes from the pick-up to the drop-off.
        val quote = synchronized(backend.state()) { backend.state().quotes.values.single() }
        assertEquals("Trajet", lines[0])
        // The end keeps its date when the ride ends on the next day: the two times are read alone.
        val (from, to) = Regex("\\d\\d:\\d\\d").findAll(lines.single { it.startsWith("Durée : ") }).map { LocalTime.parse(it.value) }.toList()
        assertEquals(quote.rideMinutes.toLong(), Duration.between(from, to).plusDays(1).toMinutes() % (24 * 60))
        assertEquals(
            "Départ : Maison\nArrivée : Gare de Lyon\nArrêt : Adresse non précisée\n\nLe prix est donné à titre indicatif.",
            lines.last(),
        )
    }
}
