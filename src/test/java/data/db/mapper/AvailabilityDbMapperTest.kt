package data.db.mapper

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.db.DatabaseMigration
import app.db.syncItems
import app.log.RecordingLogger
import app.model.Availability
import app.model.Availability.BookingTypeKind
import dao.AvailabilityDao
import fr.quarevan.app.data.db.model.AvailabilityOrmLite
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Availabilities of the service levels stored in the legacy database and read back. */
@RunWith(RobolectricTestRunner::class)
class AvailabilityDbMapperTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val logger = RecordingLogger()
    private val dao = AvailabilityDao(logger, AvailabilityOrmLite::class.java, DatabaseMigration(context))
    private val mapper = AvailabilityDbMapper(logger)

    @Test
    fun storedAvailabilitiesReadBackWithTheirKind() {
        val rows = listOf(
            Availability(null, BookingTypeKind.IMMEDIATE),
            Availability(null, BookingTypeKind.LATER),
            // The same kind again lands on the same row: the code is the row id.
            Availability("other", BookingTypeKind.LATER),
        ).map { AvailabilityDbMapper.toAvailabilityOrmLite(it) }

        assertTrue(dao.syncItems(rows, false))

        val read = dao.dao.queryForAll().mapNotNull { mapper.toAvailability(it) }.sortedBy { it.kind }
        assertEquals(
            listOf(Availability("imm", BookingTypeKind.IMMEDIATE), Availability("adv", BookingTypeKind.LATER)),
            read,
        )
    }

    @Test
    fun unknownStoredCodeReadsAsNothing() {
        val row = AvailabilityOrmLite("sched").apply { bookingType = "sched" }
        assertTrue(dao.syncItems(listOf(row), false))

        assertNull(mapper.toAvailability(dao.findById("sched")))
    }
}
