package app.vehicle.comparison

import android.widget.ImageView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import fr.quarevan.app.R
import fr.quarevan.app.ui.StartHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The comparison of the ride's offers, opened from the order recap's info icon. */
@RunWith(RobolectricTestRunner::class)
class VehicleComparisonTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = StartHost.stop()

    private fun sheet(fm: FragmentManager): VehicleComparisonBottomSheet? =
        fm.findFragmentByTag("vehicle-comparison") as? VehicleComparisonBottomSheet
            ?: fm.fragments.firstNotNullOfOrNull { sheet(it.childFragmentManager) }

    @Test
    fun theRecapsInfoIconOpensTheComparisonOfTheRidesOffer() {
        val scenario = StartHost.signInWithAPricedRide(compose)
        StartHost.idleUntil {
            var shown = false
            scenario.onActivity { shown = (it.findViewById<RecyclerView?>(R.id.recycler)?.childCount ?: 0) > 0 }
            shown
        }
        scenario.onActivity { activity ->
            val row = activity.findViewById<RecyclerView>(R.id.recycler).getChildAt(0) as android.view.ViewGroup
            (0 until row.childCount).map(row::getChildAt).filterIsInstance<ImageView>()
                .single { it.contentDescription == "Comparer les offres" }.performClick()
        }
        StartHost.idleUntil {
            var shown = false
            scenario.onActivity { shown = sheet(it.supportFragmentManager)?.view != null }
            shown
        }

        // Opened on the ride's service level, which the recap's cart holds.
        scenario.onActivity {
            val args = sheet(it.supportFragmentManager)!!.requireArguments().getParcelable<VehicleComparisonArgs>("ARGS")
            assertEquals(VehicleComparisonArgs("STD", showG7Zen = false), args)
        }
        // The catalogue's offers for the ride are listed, named as the resources name their service level.
        var labels = emptyList<String>()
        StartHost.idleUntil {
            scenario.onActivity { labels = (sheet(it.supportFragmentManager)!!.getViewModel() as VehicleComparisonViewModel).state.value?.listVehicles.orEmpty().map { v -> v.label } }
            labels.isNotEmpty()
        }
        assertEquals(listOf("Taxi", "Taxi"), labels)
    }
}
