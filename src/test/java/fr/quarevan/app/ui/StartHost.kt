package fr.quarevan.app.ui

import android.Manifest
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.ui.context.getComponent
import fr.quarevan.app.R
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import stubs.backend.BackendReplacement
import java.io.File

/**
 * The host's part of a start: the backend replacement on loopback, the app's base URL pointed at
 * it, the location permission answered by the device (granted), then the real application's
 * NavigationActivity.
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
