package app.partner.sync

import androidx.test.core.app.ApplicationProvider
import app.db.DatabaseMigration
import app.log.RecordingLogger
import app.model.WarningDisplayState
import data.db.dao.WarningDisplayRuleDao
import data.db.mapper.IsoDateTimeHolder
import java.time.ZonedDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** How often each warning was shown, kept in the legacy database's WARNING_DISPLAY_RULE table. */
@RunWith(RobolectricTestRunner::class)
class WarningDisplayRuleRepositoryTest {

    private val helper = DatabaseMigration(ApplicationProvider.getApplicationContext())
    private val repository = WarningDisplayRuleRepository(WarningDisplayRuleDao(RecordingLogger(), helper), IsoDateTimeHolder())

    @After
    fun tearDown() = helper.close()

    @Test
    fun aSavedStateIsReadBackAndASecondSaveReplacesIt() {
        val firstShown = ZonedDateTime.parse("2024-06-01T08:15:00+02:00")
        repository.saveState("maintenance", WarningDisplayState(1, firstShown, false))
        repository.saveState("maintenance", WarningDisplayState(2, firstShown, true))

        assertEquals(WarningDisplayState(2, firstShown, true), repository.loadState("maintenance"))
        assertEquals(1L, helper.getDao(fr.quarevan.app.data.db.model.WarningDisplayRuleOrmLite::class.java).countOf())
    }

    @Test
    fun aWarningNeverShownHasACountOfZero() {
        assertEquals(WarningDisplayState(0, null, false), repository.loadState("unknown"))
    }
}
