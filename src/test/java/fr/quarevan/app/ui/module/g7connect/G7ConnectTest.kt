package fr.quarevan.app.ui.module.g7connect

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import fr.quarevan.app.R
import fr.quarevan.app.ui.NavigationActivity
import fr.quarevan.app.ui.StartHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendReplacement

/** Ordering the taxi in front of the user by its cab code, from the menu's connect entry. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["fr.quarevan.app.ui.module.g7connect"]) // its own sandbox: after the menu's and login's tests, home did not settle
class G7ConnectTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var backend: BackendReplacement

    @Before
    fun start() {
        backend = StartHost.startBackend()
    }

    @After
    fun stop() = StartHost.stop()

    /**
     * Signs in as the subscriber account (it pays on its account; its login allows connect) and
     * opens connect from the menu's connect entry.
     */
    private fun openConnect(): ActivityScenario<NavigationActivity> {
        val scenario = StartHost.signIn(compose, "pro@exemple.fr", "pro12345")
        StartHost.idleUntil { compose.onAllNodesWithText("Menu").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Menu").performClick()
        StartHost.idleUntil { compose.onAllNodesWithText("Mon profil").fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Commander le taxi devant moi"))
        compose.onNodeWithText("Commander le taxi devant moi").performClick()
        // The first time, the screen opens on its explanation.
        StartHost.idleUntil { compose.onAllNodesWithText("Compris").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Compris").performClick()
        StartHost.idleUntil { StartHost.destination(scenario) == R.id.g7ConnectFragment }
        return scenario
    }

    private fun ActivityScenario<NavigationActivity>.type(id: Int, text: String) = onActivity {
        it.findViewById<EditText>(id).apply { requestFocus(); setText(text) }
    }

    private fun ActivityScenario<NavigationActivity>.click(id: Int) = onActivity { it.findViewById<View>(id).performClick() }

    private fun hailMatches() = synchronized(backend.state()) { backend.state().bookings.values.filter { it.hailMatch } }

    private fun dialogText(): String? = (ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)
        ?.takeIf { it.isShowing }?.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString()

    /** Orders the taxi 1042 with a phone and a reference. */
    private fun ActivityScenario<NavigationActivity>.order1042() {
        type(R.id.cab_code, "1042")
        // Leaving the code's field checks the taxi's adaptation (vehiclehz/).
        onActivity {
            it.findViewById<LinearLayout>(R.id.phone_input).findViewById<EditText>(R.id.input_phone).apply {
                requestFocus()
                setText("0611223344")
            }
        }
        type(R.id.reference_edittext, "Projet 12")
        StartHost.idle()
        click(R.id.submit_button)
    }

    @Test
    fun theTaxiIsOrderedByItsCodeWithThePhoneGiven() {
        openConnect().order1042()
        StartHost.idleUntil { hailMatches().isNotEmpty() }
        val booking = hailMatches().single()
        assertEquals("1042", booking.taxi.code)
        assertEquals("+33611223344", booking.passengerPhone)
        // The subscriber pays on its account: the reference goes with the order, no card.
        assertEquals("Projet 12", booking.hailMatchReference)
        assertEquals(null, booking.quote.cardId)
        // The confirmation names the taxi of the booking the server answers: brand, colour, number.
        StartHost.idleUntil { dialogText()?.startsWith("Votre réservation est en cours de traitement") == true }
        assertEquals("Votre réservation est en cours de traitement Toyota Noir Taxi n° 1042", dialogText())
    }

    /** A taxi already on a ride is refused with the server's message, and no second ride is ordered. */
    @Test
    fun aTaxiAlreadyOnARideIsRefused() {
        val scenario = openConnect()
        scenario.order1042()
        StartHost.idleUntil { dialogText()?.startsWith("Votre réservation est en cours de traitement") == true }
        ShadowDialog.getLatestDialog().dismiss()
        // The hail-match ride starts aboard: the same taxi is now busy.
        scenario.click(R.id.submit_button)
        StartHost.idleUntil { dialogText() == "Ce taxi est déjà en course" }
        assertEquals(1, hailMatches().size)
    }

    /** The code of a taxi adapted to special needs (a van, at the replacement) opens the level's choice. */
    @Test
    fun anAdaptedTaxisCodeLetsTheUserChooseTheServiceLevel() {
        val scenario = openConnect()
        scenario.type(R.id.cab_code, "1311")
        scenario.type(R.id.reference_edittext, "Projet 12")
        StartHost.idleUntil { StartHost.destination(scenario) == R.id.g7ConnectServiceLevelFragment }
        compose.onNodeWithText("Accessible").performClick()
        StartHost.idleUntil { StartHost.destination(scenario) == R.id.g7ConnectFragment }
        // The summary row shows the level chosen.
        StartHost.idleUntil { compose.onAllNodesWithText("Accessible").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aCodeOfThreeCharactersIsRefused() {
        val scenario = openConnect()
        scenario.type(R.id.cab_code, "104")
        scenario.type(R.id.reference_edittext, "Projet 12")
        scenario.click(R.id.submit_button)
        StartHost.idleUntil { dialogText() == "Code invalide" }
        assertTrue(hailMatches().isEmpty())
    }

    /** Taxi connect's beacon half: Bluetooth allowed and switched on, the code the taxi's beacon advertises (iBeacon major) fills the code's field. */
    @Test
    fun theCodeOfTheTaxisBeaconFillsTheCodesField() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.BLUETOOTH_SCAN, android.Manifest.permission.BLUETOOTH_CONNECT)
        val scenario = openConnect()
        // The app asks to switch Bluetooth on; the user does.
        var request: android.content.Intent? = null
        StartHost.idleUntil {
            scenario.onActivity { request = request ?: shadowOf(it).peekNextStartedActivityForResult()?.intent }
            request != null
        }
        assertEquals(android.bluetooth.BluetoothAdapter.ACTION_REQUEST_ENABLE, request!!.action)
        val adapter = app.getSystemService(android.bluetooth.BluetoothManager::class.java).adapter
        shadowOf(adapter).setEnabled(true)
        scenario.onActivity { shadowOf(it).receiveResult(request, android.app.Activity.RESULT_OK, null) }
        val scanner = shadowOf(adapter.bluetoothLeScanner)
        StartHost.idleUntil { scanner.scanCallbacks.isNotEmpty() }
        // Apple's iBeacon data: a UUID, major 1042 (the driver code), minor 1.
        val advertising = byteArrayOf(0x1A, 0xFF.toByte(), 0x4C, 0x00, 0x02, 0x15) + ByteArray(16) { it.toByte() } +
            byteArrayOf(0x04, 0x12, 0x00, 0x01, 0xC5.toByte())
        scanner.scanCallbacks.single().onScanResult(
            android.bluetooth.le.ScanSettings.CALLBACK_TYPE_ALL_MATCHES,
            android.bluetooth.le.ScanResult(
                adapter.getRemoteDevice("00:11:22:33:44:55"), android.bluetooth.le.ScanRecord.parseFromBytes(advertising), -60, 0,
            ),
        )
        var code: String? = null
        StartHost.idleUntil {
            scenario.onActivity { code = it.findViewById<EditText>(R.id.cab_code).text.toString() }
            code == "1042"
        }
    }
}
