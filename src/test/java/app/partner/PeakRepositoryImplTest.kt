package app.partner

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.database.RoomDatabaseProvider
import app.di.PeakRoomMapper
import app.room.LoginConfigurationRoomEntity
import app.room.PeakHour2
import app.room.PeakRoomEntity
import dagger.internal.InstanceFactory
import java.time.ZonedDateTime
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The peak-hour check on the peaks of the login configuration kept in Room. */
@RunWith(RobolectricTestRunner::class)
class PeakRepositoryImplTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val database = RoomDatabaseProvider(InstanceFactory.create(context) as InstanceFactory<Context>).get()
    private val repository = PeakRepositoryImpl(database, PeakRoomMapper())

    @After
    fun tearDown() = database.close()

    private fun at(text: String) = ZonedDateTime.parse(text)

    @Test
    fun aTimeIsInAPeakOnlyStrictlyBetweenItsStartAndEnd() = runBlocking {
        assertFalse(repository.loadSchedule(at("2024-05-06T08:00:00+02:00")))

        database.getLoginConfigurationDao().fetchServiceLevel(LoginConfigurationRoomEntity("42", null, null, null, null))
        database.getPeakHourDao().insertSections(arrayListOf(PeakHour2("morning", "42")))
        database.getPeakDao().insertPeaks(
            arrayListOf(
                PeakRoomEntity("p1", "morning", at("2024-05-06T07:00:00+02:00"), at("2024-05-06T09:30:00+02:00")),
                PeakRoomEntity("p2", "morning", at("2024-05-06T17:00:00+02:00"), at("2024-05-06T19:00:00+02:00")),
            ),
        )

        assertTrue(repository.loadSchedule(at("2024-05-06T08:00:00+02:00")))
        assertTrue(repository.loadSchedule(at("2024-05-06T16:30:00Z")))
        assertFalse(repository.loadSchedule(at("2024-05-06T07:00:00+02:00")))
        assertFalse(repository.loadSchedule(at("2024-05-06T12:00:00+02:00")))
    }
}
