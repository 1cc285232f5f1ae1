package fr.quarevan.app.ui

import android.Manifest
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.navigation.NavController
import androidx.startup.AppInitializer
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.ui.context.getComponent
import fr.quarevan.app.R
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowServiceManager
import stubs.backend.BackendReplacement
import java.io.File

/**
 * The host's part of a start: the backend replacement on loopback, the app's base URL pointed at
 * it, the device's answers (location permission granted, no credential service), then the real
 * application's NavigationActivity.
 */
object StartHost {

    /** Starts the backend replacement and points the app at it, before the app reads its URL. */
    fun startBackend(): BackendReplacement {
        ShadowLog.stream = System.out
        val backend = BackendReplacement.start(0)
        val app = ApplicationProvider.getApplicationContext<Application>()
        val baseUrlHolder = app.getComponent().baseUrlHolder
        runBlocking {
            baseUrlHolder.dataStore.edit { it[baseUrlHolder.baseUrlKey] = backend.origin() }
        }
        // The device keeps no passwords: it has no credential service, so the app's saving and
        // reading of credentials fail at once, as on a device without a credential provider.
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
        )
        return backend
    }

    fun launch(): ActivityScenario<NavigationActivity> =
        ActivityScenario.launch(NavigationActivity::class.java).also { idle() }

    fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Runs the main looper until [condition] holds (the app's network calls run on their own
     * threads and come back to the main one); fails after [timeoutMillis].
     */
    fun idleUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (true) {
            idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "Condition not met after $timeoutMillis ms" }
            Thread.sleep(20)
        }
    }

    /**
     * Stops the backend replacement and forgets the graph androidx.startup keeps in a static
     * field: each test starts a new application, as a new process would.
     */
    fun stop() {
        BackendReplacement.stop()
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    }

    fun navController(activity: NavigationActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /** Draws what the activity shows into target/screenshots/[name].png. */
    fun screenshot(activity: NavigationActivity, name: String): File {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        return File("target/screenshots/$name.png").apply {
            parentFile!!.mkdirs()
            outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
