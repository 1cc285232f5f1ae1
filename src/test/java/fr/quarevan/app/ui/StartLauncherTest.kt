package fr.quarevan.app.ui

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import fr.quarevan.app.R
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app: the backend replacement, the real application and NavigationActivity. The
 * splash asks for the location first: what the screen shows then is saved to
 * target/screenshots/splash.png; once the user has answered, the next screen to
 * target/screenshots/start.png; after a login with the demo account, the home screen to
 * target/screenshots/home.png.
 *
 * `mvn -B -o test -Dtest=StartLauncherTest`
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartLauncherTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = StartHost.stop()

    @Test
    fun start() {
        StartHost.startBackend()
        val app = ApplicationProvider.getApplicationContext<Application>()
        val location = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app).denyPermissions(*location)
        // The device: a validated network, as StartHost.launch gives the tests, and a location fix in Paris.
        StartHost.online(true)
        val locationManager = app.getSystemService(LocationManager::class.java)
        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 48.8584; longitude = 2.2945; accuracy = 15f; time = System.currentTimeMillis()
        }
        shadowOf(locationManager).setLocationEnabled(true)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).simulateLocation(fix)
        // The splash waits for the answer: it stays on screen.
        val scenario = ActivityScenario.launch(NavigationActivity::class.java).also { StartHost.idle() }
        scenario.onActivity { activity ->
            println("destination: " + StartHost.navController(activity).currentDestination)
            StartHost.screenshot(activity, "splash")
            // The user allows the location in the system's dialog.
            shadowOf(app).grantPermissions(*location)
            val request = shadowOf(activity).nextStartedActivityForResult
            activity.onRequestPermissionsResult(request.requestCode, location, IntArray(location.size) { PackageManager.PERMISSION_GRANTED })
        }
        var destination: Int? = null
        StartHost.idleUntil {
            scenario.onActivity { destination = StartHost.navController(it).currentDestination?.id }
            destination != R.id.splashFragment
        }
        scenario.onActivity { activity ->
            println("destination: " + StartHost.navController(activity).currentDestination)
            StartHost.screenshot(activity, "start")
        }
        // The user signs in with the demo account: the home screen follows.
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextInput("demo@exemple.fr")
        fields[1].performTextInput("demo1234")
        compose.onNodeWithText("Se connecter").performClick()
        StartHost.idleUntil {
            scenario.onActivity { destination = StartHost.navController(it).currentDestination?.id }
            destination == R.id.homeFragment
        }
        compose.waitForIdle()
        scenario.onActivity { activity ->
            println("destination: " + StartHost.navController(activity).currentDestination)
            StartHost.screenshot(activity, "home")
            check(StartHost.find(activity.window.decorView, "Pas de connexion internet")?.isShown != true)
        }
        scenario.close()
    }
}
