package fr.quarevan.app.ui

import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app: the backend replacement, the real application and NavigationActivity; saves
 * what the screen shows to target/screenshots/start.png.
 *
 * `mvn -B -o test -Dtest=StartLauncherTest`
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartLauncherTest {

    @After
    fun stop() = StartHost.stop()

    @Test
    fun start() {
        StartHost.startBackend()
        StartHost.launch().onActivity { activity ->
            println("destination: " + StartHost.navController(activity).currentDestination)
            StartHost.screenshot(activity, "start")
        }
    }
}
