package app.partner

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import api.BackendFixture
import app.error.ApiException
import app.injection3.AppComponent
import app.model.Credentials
import app.model.MeetingPoint
import app.model.Poi
import app.model.User
import app.service.ChatRepository
import app.sync.UserLoginWithSynchronizationCoordinator
import app.ui.context.getComponent
import fr.quarevan.app.ui.StartHost
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import stubs.backend.BackendReplacement

/**
 * The POIs of the signed-in user, through the graph's poiRepository: the operator's
 * (GET address/poiList/) and, for the ABO brand with the login configuration's POI flag on, the
 * partners' (GET hub/pois/), kept in the legacy ORMLite database.
 */
@RunWith(RobolectricTestRunner::class)
class PoiSyncRepositoryTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var pois: ChatRepository

    @Before
    fun start() {
        StartHost.startBackend()
        pois = app.getComponent().poiRepository
    }

    @After
    fun stop() = StartHost.stop()

    /** A login as the login screen makes it (the graph's coordinator): the login configuration is kept. */
    private fun login(): User = runBlocking {
        val coordinator = AppComponent::class.java.getDeclaredField("userLoginWithSynchronizationCoordinator\$delegate")
            .apply { isAccessible = true }.get(app.getComponent()) as Lazy<*>
        (coordinator.value as UserLoginWithSynchronizationCoordinator)
            .login(Credentials(BackendFixture.DEMO_LOGIN, BackendFixture.DEMO_PASSWORD))
    }

    @Test
    fun theOperatorsAndThePartnersPoisAreStoredForTheSignedInUser() {
        // The partners come late: the partner POIs, which point at their stored services, wait for them.
        synchronized(BackendReplacement.current().state()) { BackendReplacement.current().state().partnersAnswerDelayMillis = 1500 }
        login()
        for (trace in listOf("sync_partners_poi", "sync_poi")) {
            StartHost.idleUntil { ShadowLog.getLogs().any { it.msg.startsWith("@Tracer : STOP tracing $trace,") } }
        }

        runBlocking {
            val operator = pois.loadChats()
            val gare = operator.first { it.id == "place-gare-de-lyon" }
            assertEquals(Poi.PoiType.TRAIN_STATION, gare.type)
            assertFalse(gare.isDeletable)
            assertEquals(listOf("MP-GDL-HALL1"), gare.meetingPoints.map { it.id })
            val hall = gare.meetingPoints.single()
            assertEquals(MeetingPoint.HandledBy.HandledByG7, hall.handledBy)
            assertTrue(hall.isAvailableForImmediateOrder && hall.isAvailableForLaterOrder && hall.isTransportInformationNeededToOrderNow)
            assertNull(pois.loadChat("MP-INCONNU"))

            val partner = pois.chatStatus().first { it.id == "place-gare-de-lyon" }
            assertEquals(listOf("MP-GDL-HALL1"), partner.meetingPoints.map { it.id })
            assertTrue(partner.isDeletable)
            assertTrue(partner.meetingPoints.all { it.handledBy is MeetingPoint.HandledBy.Partner })
        }
        assertThrows(ApiException::class.java) { runBlocking { pois.sendChatMessage("place-inconnue") } }
    }
}
