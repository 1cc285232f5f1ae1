package fr.quarevan.app.ui.module.launch.interstitial

import android.app.Application
import android.content.Intent
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.db.DatabaseMigration
import app.log.RecordingLogger
import app.partner.sync.WarningDisplayRuleRepository
import app.ui.context.getComponent
import data.db.dao.WarningDisplayRuleDao
import data.db.mapper.IsoDateTimeHolder
import fr.quarevan.app.R
import fr.quarevan.app.ui.NavigationActivity
import fr.quarevan.app.ui.StartHost
import java.time.ZonedDateTime
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendReplacement
import stubs.backend.BackendState

/** A warning of the resources shows between the splash and the next screen. */
@RunWith(RobolectricTestRunner::class)
class InterstitialTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = StartHost.stop()

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /** A warning active now, shown at most [maxDisplayCount] times per [displayPeriodSeconds]. */
    private fun warning(
        dismissible: Boolean = true,
        timeoutSeconds: Long? = null,
        link: String? = null,
        maxDisplayCount: Int = 3,
        displayPeriodSeconds: Long = 86_400,
    ) = ZonedDateTime.now().let { now ->
        BackendState.WarningMessage(
            1, "Travaux", "Gare du Nord fermée##Prévoyez un détour", now.minusHours(1), now.plusHours(1),
            dismissible, timeoutSeconds, link?.let { "En savoir plus" }, link, maxDisplayCount, displayPeriodSeconds, null, null,
        )
    }

    /** The backend now sends [warnings]; the app syncs its resources, as at each start. */
    private fun sync(backend: BackendReplacement, vararg warnings: BackendState.WarningMessage) {
        synchronized(backend.state()) {
            backend.state().warningMessages.clear()
            backend.state().warningMessages += warnings
        }
        runBlocking { app.getComponent().sessionService.fetchSession() }
    }

    /** Launches the app again; [destinations] then holds those shown from the splash on. */
    private fun relaunch(scenario: ActivityScenario<NavigationActivity>, destinations: MutableList<Int>): ActivityScenario<NavigationActivity> {
        destinations.clear()
        return StartHost.relaunch(scenario)
    }

    /**
     * Waits until the interstitial of [scenario] holds its warning. The warning is written
     * to a snapshot state outside any composition; compose's global snapshot manager, started once
     * per JVM, sends that change to the recomposer, but after some other classes' tests it no
     * longer runs, so the change is sent here.
     */
    private fun warningShown(scenario: ActivityScenario<NavigationActivity>) = scenario.also {
        StartHost.idleUntil {
            var shown = false
            scenario.onActivity { activity ->
                val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
                shown = (host.childFragmentManager.primaryNavigationFragment as? InterstitialFragment)?.uiModel?.value != null
            }
            shown
        }
        Snapshot.sendApplyNotifications()
    }

    @Test
    fun aDueWarningShowsAfterTheSplashAndSkippedForGoodTheNextLaunchGoesStraightToLogin() {
        sync(StartHost.startBackend(), warning())
        val destinations = StartHost.recordDestinations()
        val scenario = warningShown(StartHost.launch())

        assertEquals(listOf(R.id.splashFragment, R.id.interstitialFragment), destinations)
        compose.onNodeWithText("Gare du Nord fermée\nPrévoyez un détour").assertExists()
        compose.onNodeWithText("J'ai compris").performClick()
        StartHost.idleUntil { StartHost.destination(scenario) == R.id.loginFragment }

        relaunch(scenario, destinations)
        assertEquals(listOf(R.id.splashFragment, R.id.loginFragment), destinations)
    }

    @Test
    fun aTimedWarningClosesOnItsOwnAndShownOnceIsNotShownAgainWithinItsPeriod() {
        sync(StartHost.startBackend(), warning(dismissible = false, timeoutSeconds = 2, maxDisplayCount = 1, displayPeriodSeconds = 7_200))
        val destinations = StartHost.recordDestinations()
        var scenario = warningShown(StartHost.launch())
        // The clock moves only when told, so that the timer does not run out at the first wait.
        compose.mainClock.autoAdvance = false
        compose.mainClock.advanceTimeByFrame()
        // Not dismissable: no way to skip it for good.
        compose.onNodeWithText("Travaux").assertExists()
        compose.onNodeWithText("J'ai compris").assertDoesNotExist()
        compose.mainClock.advanceTimeBy(2_500)
        StartHost.idleUntil { StartHost.destination(scenario) == R.id.loginFragment }

        scenario = relaunch(scenario, destinations)
        assertEquals(listOf(R.id.splashFragment, R.id.loginFragment), destinations)

        // Three hours later the period is over: shown again, and counted from this display on.
        val helper = DatabaseMigration(app)
        val rules = WarningDisplayRuleRepository(WarningDisplayRuleDao(RecordingLogger(), helper), IsoDateTimeHolder())
        rules.saveState("1", rules.loadState("1").run { copy(firstDisplayDateTime = firstDisplayDateTime!!.minusHours(3)) })
        helper.close()
        scenario = warningShown(relaunch(scenario, destinations))
        assertEquals(listOf(R.id.splashFragment, R.id.interstitialFragment), destinations)
        compose.mainClock.advanceTimeBy(2_500)
        StartHost.idleUntil { StartHost.destination(scenario) == R.id.loginFragment }

        relaunch(scenario, destinations)
        assertEquals(listOf(R.id.splashFragment, R.id.loginFragment), destinations)
    }

    @Test
    fun theLinkOpensInTheBrowserThenTheInterstitialCloses() {
        sync(StartHost.startBackend(), warning(link = "https://exemple.fr/travaux"))
        val scenario = warningShown(StartHost.launch())

        compose.onNodeWithText("En savoir plus").performClick()
        StartHost.idleUntil { StartHost.destination(scenario) == R.id.loginFragment }

        val view = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("https://exemple.fr/travaux", view.dataString)
    }

    @Test
    fun offlineTheLastSyncedWarningsServeASyncWithoutThemEndsThemAndAnUnreadableOneIsPassedOver() {
        val backend = StartHost.startBackend()
        sync(backend, warning())
        val destinations = StartHost.recordDestinations()
        val first = StartHost.launch()
        BackendReplacement.stop()

        // The server is out of reach: the warnings the device kept still show.
        val scenario = relaunch(first, destinations)
        assertEquals(listOf(R.id.splashFragment, R.id.interstitialFragment), destinations)

        BackendReplacement.start(backend.port())
        sync(BackendReplacement.current())
        val next = relaunch(scenario, destinations)
        assertEquals(listOf(R.id.splashFragment, R.id.loginFragment), destinations)

        // A warning the app can't read (its link is no address) is passed over: the launch goes on.
        sync(BackendReplacement.current(), warning(link = "pas une adresse"))
        relaunch(next, destinations)
        assertEquals(listOf(R.id.splashFragment, R.id.loginFragment), destinations)
    }
}
