package app.vehicle.comparison

import android.app.Application
import android.widget.ImageView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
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
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** ORD-9: the comparison of the ride's offers, opened from the order recap's info icon. */
@RunWith(RobolectricTestRunner::class)
class VehicleComparisonTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = StartHost.stop()

    private fun address(id: String, label: String, lat: Double, lon: Double) = Destination.OnUserAddress(
        UserAddress(id, AddressDetails(Coordinates(lat, lon), label = label), UserAddress.UserAddressType.PERSONAL, id, label, null, null),
    )

    private fun sheet(fm: FragmentManager): VehicleComparisonBottomSheet? =
        fm.findFragmentByTag("vehicle-comparison") as? VehicleComparisonBottomSheet
            ?: fm.fragments.firstNotNullOfOrNull { sheet(it.childFragmentManager) }

    @Test
    fun theRecapsInfoIconOpensTheComparisonOfTheRidesOffer() {
        StartHost.startBackend()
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
        // The ride's offers are listed, each with the time its nearest taxi needs.
        StartHost.idleUntil {
            var listed = false
            scenario.onActivity { listed = (sheet(it.supportFragmentManager)!!.getViewModel() as VehicleComparisonViewModel).state.value?.listVehicles.orEmpty().isNotEmpty() }
            listed
        }
    }
}
