package warning

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.model.AddressDetails
import app.model.Coordinates
import app.ui.context.getComponent
import fr.quarevan.app.ui.StartHost
import java.time.ZonedDateTime
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendState

/** The warning pop-up of the resources shown when a service level is ordered from a favourite. */
@RunWith(RobolectricTestRunner::class)
class FindWarningPopupUseCaseTest {

    @After
    fun stop() = StartHost.stop()

    @Test
    fun onlyAFavouritePickupGetsTheActivePopupOfItsServiceLevelUntilItIsDismissed() = runBlocking {
        val backend = StartHost.startBackend()
        val now = ZonedDateTime.now()
        synchronized(backend.state()) {
            backend.state().warningPopups += listOf(
                BackendState.WarningPopup(7, "Ended", "", now.minusDays(2), now.minusDays(1), true, "VAN"),
                BackendState.WarningPopup(8, "Grève", "Retards à prévoir", now.minusHours(1), now.plusHours(1), true, "VAN"),
                BackendState.WarningPopup(9, "Later", "", now.plusDays(1), now.plusDays(2), true, "BERLINE"),
            )
        }
        val component = ApplicationProvider.getApplicationContext<Application>().getComponent()
        component.sessionService.fetchSession()
        val home = Coordinates(48.8566, 2.3522)
        fun find(level: String, favourite: Boolean?) = runBlocking {
            component.findWarningPopupUseCase.execute(
                FindWarningPopupUseCase.Request(level, AddressDetails(home, isFavorite = favourite)),
            ).getOrNull()!!.warningPopup
        }

        val popup = find("VAN", favourite = true)!!
        assertEquals(8, popup.id)
        assertEquals("Retards à prévoir", popup.text)
        assertNull(find("VAN", favourite = false))
        assertNull(find("VAN", favourite = null))
        assertNull(find("BERLINE", favourite = true))

        component.dismissWarningPopupUseCase.execute(DismissWarningPopupUseCase.Request(popup))
        assertNull(find("VAN", favourite = true))
    }
}
