package app.data.api

import android.app.Application
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.error.ApiErrors
import app.model.Environment
import app.ui.context.getComponent
import fr.quarevan.app.ui.StartHost
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The BFF's walking guides (GET walking-guides), through the graph's walkingGuideApi. */
@RunWith(RobolectricTestRunner::class)
class WalkingGuideApiTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun stop() = StartHost.stop()

    private fun baseUrl(url: String) = runBlocking {
        val holder = app.getComponent().baseUrlHolder
        holder.dataStore.edit { it[holder.baseUrlKey] = url }
    }

    @Test
    fun debugGetsTheLongTextOthersTheShortAndPicturesLiveOnTheBaseUrl() = runBlocking {
        val origin = StartHost.startBackend().origin()
        val api = app.getComponent().walkingGuideApi
        val debug = api.fetchWalkingGuides(Environment.DEBUG).first()
        val prod = api.fetchWalkingGuides(Environment.PROD).first()
        assertTrue(debug.text, debug.text.endsWith("Suivez les étapes ci-dessous."))
        assertTrue(prod.text, prod.text.startsWith("Votre chauffeur vous attend : "))
        assertEquals(debug.copy(text = prod.text), prod)
        assertEquals(3, debug.steps.size)
        val picture = debug.steps.first().picture
        assertEquals("$origin/walking-guides/pictures/${picture.id}.png", picture.url.toString())
    }

    @Test
    fun aBodyThatIsNoGuideListIsANetworkErrorAnErrorAnswerAnApiError() {
        val origin = StartHost.startBackend().origin()
        val api = app.getComponent().walkingGuideApi
        // Under this base URL the backend answers the configuration object.
        baseUrl("$origin/configurations")
        assertThrows(ApiErrors.NetworkException::class.java) { runBlocking { api.fetchWalkingGuides(Environment.PROD) } }

        // Under this one, its 404 for an unknown picture.
        baseUrl("$origin/walking-guides/pictures")
        val error = assertThrows(ApiErrors.ApiError.UnknownApiError::class.java) {
            runBlocking { api.fetchWalkingGuides(Environment.PROD) }
        }
        assertEquals(404, error.code)
        assertEquals("stub.errors.not_found", error.errorCode())
    }
}
