package fr.quarevan.app.ui.module.home.overlays.preorder

import android.Manifest
import android.app.Application
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.cart.CartUseCase
import app.model.AddressDetails
import app.model.AddressOrigin
import app.model.Coordinates
import app.model.Destination
import app.model.UserAddress
import app.ui.context.getComponent
import fr.quarevan.app.R
import fr.quarevan.app.ui.NavigationActivity
import fr.quarevan.app.ui.StartHost
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendReplacement

/** The pre-order overlay and its passenger count sheet, from the recap reached from home. */
@RunWith(RobolectricTestRunner::class)
class DradaDexTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = StartHost.stop()

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /** Signed in, a ride priced on the recap, then its passengers button: the overlay opens. */
    private fun openOverlay(backend: BackendReplacement, locationGiven: Boolean = true): ActivityScenario<NavigationActivity> {
        val scenario = StartHost.signIn(compose)
        val pickUp = Destination.OnUserAddress(
            UserAddress(
                "UA-1", AddressDetails(Coordinates(48.8556, 2.3580), label = "Maison"),
                UserAddress.UserAddressType.PERSONAL, "UA-1", "Maison", null, "home",
            ),
        )
        val dropOff = Destination.OnUserAddress(
            UserAddress(
                "place-gare-de-lyon", AddressDetails(Coordinates(48.8443, 2.3744), label = "Gare de Lyon"),
                UserAddress.UserAddressType.PERSONAL, "place-gare-de-lyon", "Gare de Lyon", null, null,
            ),
        )
        runBlocking {
            app.getComponent().cartUseCase(
                CartUseCase.Requests(
                    listOf(
                        CartUseCase.Request.UpdatePickUpAddressRequest(pickUp, AddressOrigin.UserSelection),
                        CartUseCase.Request.UpdateDropOffAddressRequest(dropOff, AddressOrigin.UserSelection),
                    ),
                ),
            )
        }
        StartHost.idle()
        compose.onNodeWithText("Maintenant").performClick()
        StartHost.idleUntil {
            var priced = false
            scenario.onActivity { priced = (it.findViewById<RecyclerView?>(R.id.recycler)?.childCount ?: 0) > 0 }
            priced
        }
        if (!locationGiven) {
            shadowOf(app).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        }
        scenario.onActivity { it.findViewById<View>(R.id.secondary_button).performClick() }
        StartHost.idleUntil {
            var shown = false
            scenario.onActivity { shown = it.findViewById<View?>(R.id.preorder_confirm) != null }
            shown
        }
        return scenario
    }

    /** Answers the overlay's location request (coarse and fine) as the system would. */
    private fun refuseLocation(scenario: ActivityScenario<NavigationActivity>) {
        scenario.onActivity { activity ->
            val request = shadowOf(activity).lastRequestedPermission
            val result = PackageManager.PERMISSION_DENIED
            @Suppress("DEPRECATION")
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { result })
        }
        StartHost.idle()
    }

    @Test
    fun threePassengersChosenInTheSheetArePreOrderedAgainOnConfirm() {
        val backend = StartHost.startBackend()
        synchronized(backend.state()) { backend.state().accounts.getValue("demo@exemple.fr").hailMatchOk = true }
        // The location is already given (the host grants it): the overlay asks nothing.
        val scenario = openOverlay(backend)
        scenario.onActivity { activity ->
            assertEquals("1 passagers", activity.findViewById<TextView>(R.id.passenger_count).text.toString())
            assertEquals(View.GONE, activity.findViewById<View>(R.id.location_rationale).visibility)
            // The signed-in account may order a taxi by its code: the connect check at the pick-up turns the toggle on.
            assertTrue(activity.findViewById<View>(R.id.booking_toggle).isActivated)
            // The check passed: the toggle may be used (dradadex.PreOrderStateCopier).
            assertTrue(activity.findViewById<View>(R.id.booking_toggle).isEnabled)
            activity.findViewById<View>(R.id.passenger_selection).performClick()
        }
        // The sheet (PassengerCountSheet): its slider set to 3, then "Valider".
        val slider = SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)
        StartHost.idleUntil { compose.onAllNodes(slider).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(slider).performSemanticsAction(SemanticsActions.SetProgress) { it(3f) }
        compose.onNodeWithText("Valider").performClick()
        StartHost.idleUntil {
            var text = ""
            scenario.onActivity { text = it.findViewById<TextView>(R.id.passenger_count).text.toString() }
            text == "3 passagers"
        }
        scenario.onActivity { it.findViewById<View>(R.id.preorder_confirm).performClick() }
        StartHost.idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StartHost.idleUntil { synchronized(backend.state()) { backend.state().quotes.values.any { it.passengerCount == 3 } } }

        // The overlay closed on the new quote, and the order cart carries the three passengers.
        StartHost.idleUntil {
            var closed = false
            scenario.onActivity { closed = it.findViewById<View?>(R.id.preorder_confirm) == null }
            closed
        }
        val cart = app.getComponent().orderRepository.bookingStore()
        assertEquals(3, cart.passengerCount)
        assertTrue(cart.fare is app.model.Cart.Fare.ResolvedFare)
    }

    @Test
    fun locationRefusedShowsTheRationaleOrTheSettingsDialogOnceRefusedForGood() {
        val backend = StartHost.startBackend()
        val scenario = openOverlay(backend, locationGiven = false)
        // Refused, and the system would still ask: the rationale shows.
        scenario.onActivity {
            shadowOf(it.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true)
        }
        refuseLocation(scenario)
        scenario.onActivity { assertEquals(View.VISIBLE, it.findViewById<View>(R.id.location_rationale).visibility) }

        // Asked again from the rationale and refused for good: the dialog leads to the app's settings.
        scenario.onActivity {
            shadowOf(it.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, false)
            it.findViewById<View>(R.id.location_rationale).performClick()
        }
        refuseLocation(scenario)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Autorisez Quarevan à accéder à votre position", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        scenario.onActivity { activity ->
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.action)
            assertEquals(activity.packageName, intent.data?.schemeSpecificPart)
        }
    }
}
