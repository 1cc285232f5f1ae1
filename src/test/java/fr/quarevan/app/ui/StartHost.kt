package fr.quarevan.app.ui

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Looper
import fr.quarevan.app.app.G7App
import androidx.datastore.preferences.core.edit
import androidx.navigation.NavController
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import org.robolectric.Robolectric
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.ui.context.getComponent
import fr.quarevan.app.R
import fr.quarevan.app.startup.DaggerInitializer
import app.injection3.AppComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowServiceManager
import stubs.backend.BackendReplacement
import api.BackendFixture
import java.io.File
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performScrollToNode
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.cart.CartUseCase
import app.model.AddressDetails
import app.model.AddressOrigin
import app.model.Cart
import app.model.Coordinates
import app.model.Destination
import app.model.UserAddress

/**
 * The host's part of a start: the backend replacement on loopback, the app's base URL pointed at
 * it, the device's answers (location permission granted, no credential service), then the real
 * application's NavigationActivity.
 */
object StartHost {

    /**
     * Robolectric creates none of the manifest's content providers (robolectric#8461); the host
     * creates androidx.startup's, as the platform does when the process starts: the manifest's
     * initializers run. A graph that an earlier test's application left in androidx.startup's
     * static field is forgotten first, and this application is injected again from the new one.
     * [beforeTheOthers] runs once the graph stands, before the other initializers.
     */
    fun startInitializers(beforeTheOthers: () -> Unit = {}) {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val instance = AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }
        val stale = instance.get(null)?.let { initializer ->
            AppInitializer::class.java.getDeclaredField("mContext").apply { isAccessible = true }.get(initializer) !== app
        } == true
        if (stale) instance.set(null, null)
        AppInitializer.getInstance(app).initializeComponent(DaggerInitializer::class.java)
        beforeTheOthers()
        Robolectric.setupContentProvider(InitializationProvider::class.java, "fr.quarevan.app.androidx-startup")
        if (stale) (app as G7App).onCreate()
    }

    /** Starts the backend replacement and points the app at it, before the app reads its URL. */
    fun startBackend(): BackendReplacement {
        ShadowLog.stream = System.out
        val backend = BackendReplacement.start(0)
        // bg: AppsFlyer's requests go to this machine ("localhost" as its host), not to its servers.
        com.appsflyer.AppsFlyerLib.getInstance().setHost("", "localhost")
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The graph first (DaggerInitializer), then the setting, then the initializers that
        // start the repositories: they read the base URL when they start.
        startInitializers {
            val baseUrlHolder = app.getComponent().baseUrlHolder
            runBlocking {
                baseUrlHolder.dataStore.edit { it[baseUrlHolder.baseUrlKey] = backend.origin() }
            }
            // Home map: the Google web services (Geocoding, Directions) at the replacement too.
            runBlocking {
                app.getComponent().googleServicesSettings.dataStore.edit {
                    BackendFixture.pointGoogleServicesAt(backend, app.getComponent().googleServicesSettings, it)
                }
            }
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

    // Bookings: the backend with its clock fixed at [FIXED_NOW], for the tests that lay rides out in time.
    val FIXED_NOW: java.time.Instant =
        java.time.ZonedDateTime.of(2026, 3, 2, 10, 0, 0, 0, stubs.backend.BackendState.PARIS).toInstant()

    fun startBackendAtFixedNow(): BackendReplacement =
        startBackend().also { it.setClock(java.time.Clock.fixed(FIXED_NOW, stubs.backend.BackendState.PARIS)) }

    /** The activities started since the last [stop]: a process that ends closes them. */
    private val launched = mutableListOf<ActivityScenario<NavigationActivity>>()

    /** The device online (its default network has internet, validated: Robolectric's has neither) or offline. */
    fun online(isOnline: Boolean) {
        val connectivity = ApplicationProvider.getApplicationContext<Context>().getSystemService(android.net.ConnectivityManager::class.java)
        val capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        if (isOnline) listOf(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET, android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED).forEach { shadowOf(capabilities).addCapability(it) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    fun launch(): ActivityScenario<NavigationActivity> =
        ActivityScenario.launch<NavigationActivity>(NavigationActivity::class.java.also { online(true) }).also { scenario ->
            launched += scenario
            // The splash leaves once the silent login and the warning check are done, or shows its blocking error.
            idleUntil {
                var settled = false
                scenario.onActivity { activity ->
                    val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
                    settled = host.navController.currentDestination?.id != R.id.splashFragment ||
                        host.childFragmentManager.fragments.any { it.childFragmentManager.fragments.isNotEmpty() }
                }
                settled
            }
        }

    fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Runs the main looper until [condition] holds (the app's network calls run on their own
     * threads and come back to the main one); fails after [timeoutMillis].
     */
    fun idleUntil(timeoutMillis: Long = 60_000, condition: () -> Boolean) {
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
        // An activity left open keeps its window's Compose recomposer among the running ones,
        // which a later test's Compose rule waits on.
        launched.forEach { runCatching { it.close() } }
        launched.clear()
        BackendReplacement.stop()
        endProcessWork()
        // kiosk: the download queue is a static object of the process; it ends with it.
        download.DownloadManager.apply { listeners.clear(); models.clear(); scheduler.isRunning = false }
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * The process ends: the work the graph runs in its application scope (the repositories'
     * syncs) ends with it, instead of running on into the next test's.
     */
    private fun endProcessWork() {
        val initializer = AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.get(null) ?: return
        val graphs = AppInitializer::class.java.getDeclaredField("mInitialized").apply { isAccessible = true }.get(initializer) as Map<*, *>
        val graph = graphs[DaggerInitializer::class.java] as? AppComponent ?: return
        (AppComponent::class.java.getDeclaredField("applicationScope").apply { isAccessible = true }.get(graph) as CoroutineScope).cancel()
    }

    /**
     * The process ends and starts again: the activity closes, the graph that androidx.startup
     * keeps is forgotten (with the preference files that process held open), and the application
     * is created again, so that a new graph reads what the app stored on the device; then a new
     * NavigationActivity starts.
     */
    fun relaunch(scenario: ActivityScenario<NavigationActivity>, beforeLaunch: () -> Unit = {}): ActivityScenario<NavigationActivity> {
        scenario.close()
        endProcessWork()
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        releaseDataStoreFiles()
        startInitializers()
        (ApplicationProvider.getApplicationContext<Application>() as G7App).onCreate()
        beforeLaunch() // area: home, a deep link the new process is opened with
        return launch()
    }

    /** DataStore refuses a second store on a file another one holds; a new process holds none. */
    private fun releaseDataStoreFiles() {
        val companion = Class.forName("androidx.datastore.core.FileStorage").getDeclaredField("Companion").get(null)
        @Suppress("UNCHECKED_CAST")
        val activeFiles = companion.javaClass.getMethod("getActiveFiles\$datastore_core_release").invoke(companion) as MutableSet<String>
        synchronized(companion.javaClass.getMethod("getActiveFilesLock\$datastore_core_release").invoke(companion)!!) {
            activeFiles.clear()
        }
    }

    /**
     * Records the destinations shown in every NavigationActivity that starts from now on: gives
     * them, in order, across the activities.
     */
    fun recordDestinations(): MutableList<Int> {
        val destinations = mutableListOf<Int>()
        ApplicationProvider.getApplicationContext<Application>().registerActivityLifecycleCallbacks(
            object : Application.ActivityLifecycleCallbacks {
                override fun onActivityPostCreated(activity: Activity, savedInstanceState: Bundle?) {
                    if (activity !is NavigationActivity) return
                    val navController = navController(activity)
                    navController.addOnDestinationChangedListener { _, destination, _ ->
                        if (destinations.lastOrNull() != destination.id) destinations += destination.id
                    }
                }

                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
                override fun onActivityStarted(activity: Activity) = Unit
                override fun onActivityResumed(activity: Activity) = Unit
                override fun onActivityPaused(activity: Activity) = Unit
                override fun onActivityStopped(activity: Activity) = Unit
                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
                override fun onActivityDestroyed(activity: Activity) = Unit
            },
        )
        return destinations
    }

    /** The navigation graph's current destination in the activity of [scenario]. */
    fun destination(scenario: ActivityScenario<NavigationActivity>): Int? {
        var id: Int? = null
        scenario.onActivity { id = navController(it).currentDestination?.id }
        return id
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

    // --- Home (area: home) ---

    /**
     * Starts the app, signs in on the login screen with [login] and [password] and waits for the
     * home screen to be reached.
     */
    fun signIn(compose: ComposeTestRule, login: String = "demo@exemple.fr", password: String = "demo1234"): ActivityScenario<NavigationActivity> {
        val scenario = launch()
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextInput(login)
        fields[1].performTextInput(password)
        compose.onNodeWithText("Se connecter").performClick()
        // Home may already have opened another screen over it: it is enough that it is on the back stack.
        idleUntil {
            var reached = false
            scenario.onActivity { reached = runCatching { navController(it).getBackStackEntry(R.id.homeFragment) }.isSuccess }
            reached
        }
        compose.waitForIdle()
        return scenario
    }

    /** The shown text view under [view] whose text starts with [text], if any. */
    fun find(view: View, text: String): TextView? = when {
        view is TextView && view.text.startsWith(text) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** The demo account's saved home becomes the cart's pick-up, as the address search hands it over. */
    fun pickUpTheSavedHome(isFavorite: Boolean = false): UserAddress {
        val home = UserAddress(
            "UA-1", AddressDetails(Coordinates(48.8556, 2.3580), label = "Maison", isFavorite = isFavorite),
            UserAddress.UserAddressType.PERSONAL, "UA-1", "Maison", null, "home",
        )
        runBlocking {
            ApplicationProvider.getApplicationContext<Application>().getComponent().cartUseCase(
                CartUseCase.Requests(listOf(CartUseCase.Request.UpdatePickUpAddressRequest(Destination.OnUserAddress(home), AddressOrigin.UserSelection))),
            )
        }
        idle()
        return home
    }

    /** Adds the stand-in's pro account from the menu's manage accounts; it becomes the connected one. */
    fun addTheProAccount(compose: ComposeTestRule, scenario: ActivityScenario<NavigationActivity>) {
        idleUntil { compose.onAllNodesWithText("Menu").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Menu").performClick()
        idleUntil { compose.onAllNodesWithText("Mon profil").fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Paramètres", substring = true))
        compose.onNode(hasText("Paramètres", substring = true)).performClick()
        idleUntil { destination(scenario) == R.id.accountListFragment && compose.onAllNodesWithText("Gestion des comptes").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Gestion des comptes").performClick()
        idleUntil { destination(scenario) == R.id.addAccountFragment }
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("pro@exemple.fr")
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("pro12345")
        compose.onNodeWithText("Se connecter").performClick()
        idleUntil { destination(scenario) == R.id.editAccountLabelFragment }
    }

    /**
     * Signs in and prices the ride for its pick-up (the demo account's saved home) by "Maintenant":
     * a drop-off change prices the ride again, which needs the terms and vehicle that the launcher sets.
     */
    fun signInWithAPricedRide(compose: ComposeTestRule): ActivityScenario<NavigationActivity> {
        startBackend()
        val scenario = signIn(compose)
        pickUpTheSavedHome()
        compose.onNodeWithText("Maintenant").performClick()
        val component = ApplicationProvider.getApplicationContext<Application>().getComponent()
        idleUntil { component.orderRepository.bookingStore().fare is Cart.Fare.ResolvedFare }
        return scenario
    }

    /** Taps the order recap's action button labelled [text], once the recap shows it. */
    fun tapRecapAction(scenario: ActivityScenario<NavigationActivity>, text: String) {
        var button: View? = null
        idleUntil {
            scenario.onActivity { button = it.findViewById<View?>(R.id.recap_actions)?.let { v -> find(v, text) } }
            button != null
        }
        button!!.performClick()
    }

    /** Orly, from the search's airports tab that home's pick-up card opens, as the pick-up, then its meeting point with flight AF1234. */
    fun pickOrlyWithItsMeetingPoint(scenario: ActivityScenario<NavigationActivity>, compose: ComposeTestRule) {
        scenario.onActivity { it.findViewById<View>(R.id.pick_up_address_card).performClick() }
        idleUntil { destination(scenario) == R.id.searchAddressFragment }
        var tab: TextView? = null
        idleUntil {
            scenario.onActivity { tab = find(it.findViewById(R.id.search_address_tab_layout_view), "Aéroports") }
            tab != null
        }
        tab!!.performClick()
        var airport: TextView? = null
        idleUntil {
            scenario.onActivity { airport = find(it.findViewById(R.id.result_content), "Aéroport d'Orly") }
            airport != null
        }
        airport!!.performClick()
        idleUntil { destination(scenario) == R.id.homeFragment }
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("sortie A", substring = true, ignoreCase = true)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("sortie A", substring = true, ignoreCase = true).performClick()
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("AF1234")
        compose.onNode(hasText("Valider") and hasClickAction()).performClick()
    }

    /** Picks [day] at [hour]:[minute] in the date sheet that is showing, and confirms it. */
    fun pickDate(compose: ComposeTestRule, day: java.time.LocalDate, hour: Int, minute: Int = 0) {
        compose.onNodeWithText("Date").performClick()
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.DatePickerDialog).apply {
            updateDate(day.year, day.monthValue - 1, day.dayOfMonth)
            getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        }
        compose.waitForIdle()
        compose.onNodeWithText("Heure").performClick()
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.TimePickerDialog).apply {
            updateTime(hour, minute)
            getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        }
        compose.waitForIdle()
        compose.onNodeWithText("Valider").performClick()
    }
}
