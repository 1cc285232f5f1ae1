package app.di.login

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.model.Coordinates
import app.model.TaxisRadar
import app.model.User
import app.model.Vehicle2
import app.ui.context.getComponent
import fr.quarevan.app.ui.StartHost
import java.time.Duration
import java.time.ZonedDateTime
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The taxis around a point and their ETA, from the app's graph, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class TaxiRadarRepositoryTest {

    @After
    fun stop() = StartHost.stop()

    private val std = Vehicle2("STD-*2", "Taxi", "STD", "*2", "", emptyList(), 1, 4, hasQuote = true, hasBook = true)
    private val params = TaxiRadarParams(10, "FREE", 300, Duration.ofSeconds(30), 200f)

    private fun TaxiRadarRepository.around(
        user: User, at: Coordinates, params: TaxiRadarParams = this@TaxiRadarRepositoryTest.params,
        time: ZonedDateTime = ZonedDateTime.now(),
    ): TaxisRadar? = runBlocking {
        getRadarData(user, TaxiRadarEvaluationData(time, null, at), null, at, 3000f, std, null, params)
    }

    @Test
    fun taxisAroundAreReusedWhileYoungAndNearAndAFailureIsNotKept() {
        val backend = StartHost.startBackend()
        val component = ApplicationProvider.getApplicationContext<Application>().getComponent()
        val credentials = User("", null).apply { login = "demo@exemple.fr"; password = "demo1234" }
        val user = runBlocking { component.userRepository.validateUser(credentials).user }
        val radar = component.taxiRadarRepository
        val hotelDeVille = Coordinates(48.8566, 2.3522)
        val near = Coordinates(48.8570, 2.3522) // 45 m
        val far = Coordinates(48.8611, 2.3522) // 500 m

        // A refused fetch gives null and leaves nothing behind: the next call asks again.
        val refused = User(user.id, null).apply {
            login = user.login; password = "faux"; accountId = user.accountId; appKey = user.appKey
        }
        assertNull(radar.around(refused, hotelDeVille))

        // The free STD taxis of type *2 within the radius, nearest first, with the level's ETA.
        val first = radar.around(user, hotelDeVille, time = ZonedDateTime.now().minusSeconds(15))!!
        assertEquals(listOf("1042", "1456"), first.taxis.map { it.code })
        val eta = synchronized(backend.state()) { backend.state().etaMinutes(48.8566, 2.3522, "STD") }
        assertEquals(Duration.ofMinutes(eta.toLong()), first.eta)

        synchronized(backend.state()) { backend.state().taxis.clear() }
        // Younger than 30 s and nearer than 200 m: the kept answer, no request.
        assertSame(first, radar.around(user, near))
        // Further than refreshDistance, then older than refreshDuration: asked again.
        assertEquals(TaxisRadar(emptyList(), null), radar.around(user, far))
        assertEquals(TaxisRadar(emptyList(), null), radar.around(user, near, params.copy(refreshDuration = Duration.ofSeconds(10))))
    }
}
