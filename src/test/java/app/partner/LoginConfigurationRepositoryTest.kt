package app.partner

import app.room.PeakRoomEntity
import java.time.ZonedDateTime
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import api.BackendFixture
import app.injection3.AppComponent
import app.model.Credentials
import app.room.LoginConfigurationRoomEntity
import app.room.PeakHour2
import app.sync.UserLoginWithSynchronizationCoordinator
import app.ui.context.getComponent
import fr.quarevan.app.data.db.room.G7RoomDatabase
import fr.quarevan.app.ui.StartHost
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendState

/**
 * A login through the graph (its coordinator, as the login screen calls it) keeps the account's
 * login configuration in Room, replacing every stored peak hour and peak, and fetches the app
 * configuration (the graph's minimal synchronization).
 */
@RunWith(RobolectricTestRunner::class)
class LoginConfigurationRepositoryTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun stop() = StartHost.stop()

    /** A member the graph keeps to itself, read as it holds it. */
    private inline fun <reified T> graphs(name: String): T =
        (AppComponent::class.java.getDeclaredField("$name\$delegate").apply { isAccessible = true }
            .get(app.getComponent()) as Lazy<*>).value as T

    private fun G7RoomDatabase.count(table: String) =
        openHelper.readableDatabase.query("SELECT COUNT(*) FROM $table").use { it.moveToFirst(); it.getInt(0) }

    @Test
    fun aLoginKeepsItsConfigurationReplacingAllPeakHoursAndPeaksAndFetchesTheAppConfiguration() = runBlocking {
        StartHost.startBackend()
        val database = graphs<G7RoomDatabase>("roomDatabase")
        database.getLoginConfigurationDao().fetchServiceLevel(LoginConfigurationRoomEntity("autre", null, null, null, null))
        database.getPeakHourDao().insertSections(arrayListOf(PeakHour2("autre_1", "autre")))
        database.getPeakDao().insertPeaks(arrayListOf(PeakRoomEntity("autre_1_a", "autre_1", ZonedDateTime.parse("2024-06-03T08:00:00+02:00"), ZonedDateTime.parse("2024-06-03T10:00:00+02:00"))))

        val user = graphs<UserLoginWithSynchronizationCoordinator>("userLoginWithSynchronizationCoordinator")
            .login(Credentials(BackendFixture.DEMO_LOGIN, BackendFixture.DEMO_PASSWORD))

        val stored = graphs<LoginConfigurationRepository>("loginConfigurationRepository").loginConfigurationFlow().first()
        assertEquals(user.id, stored.accountId)
        assertEquals(BackendState.LISTS_UPDATED.toInstant(), stored.hubPoiDateTz!!.toInstant())
        assertTrue(stored.partnerPoisEnabled)
        assertEquals(2, database.count("login_configuration"))
        assertEquals(0, database.count("peak_hour"))
        assertEquals(0, database.count("peak"))
        assertNotNull(app.getComponent().configurationRepository.clearCities())
    }
}
