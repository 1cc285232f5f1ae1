package app.partner

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.model.User
import app.ui.context.getComponent
import fr.quarevan.app.ui.StartHost
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The tip's amounts come from the configuration; a tip goes to the backend as an account change. */
@RunWith(RobolectricTestRunner::class)
class TipRepositoryTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun stop() = StartHost.stop()

    @Test
    fun theConfigurationGivesTheAmountsAndATipIsSentAsTheAccountsTipAmount() = runBlocking {
        val backend = StartHost.startBackend()
        val graph = app.getComponent()
        val demo = graph.userRepository.validateUser(User("", null).apply { login = "demo@exemple.fr"; password = "demo1234" }).user
        val tips = graph.tipRepository

        assertTrue(tips.fetchRideHistory())
        assertEquals(20, tips.loadRides())
        assertEquals(1, tips.cancelRide())
        assertNull(backend.state().accountByLogin("demo@exemple.fr").tipAmount)

        tips.updateRide(demo, 5)
        assertEquals(5f, backend.state().accountByLogin("demo@exemple.fr").tipAmount)
    }
}
