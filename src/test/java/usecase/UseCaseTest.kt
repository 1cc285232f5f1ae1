package usecase

import app.cart.IsDuringPeakHoursUseCase
import app.log.RecordingLogger
import app.service.ScheduleSource
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.ZonedDateTime

/** A use case's outcome: its result, or the failure its work threw, logged once. */
class UseCaseTest {

    private val date = ZonedDateTime.parse("2026-12-16T08:30:00+01:00[Europe/Paris]")
    private val logger = RecordingLogger()

    private fun useCase(load: (ZonedDateTime) -> Boolean) =
        IsDuringPeakHoursUseCase(logger, object : ScheduleSource {
            override suspend fun loadSchedule(date: ZonedDateTime) = load(date)
        })

    @Test
    fun aResultComesBackAsSuccess() = runBlocking {
        val outcome = useCase { it == date }.execute(IsDuringPeakHoursUseCase.Request(date))
        assertEquals(IsDuringPeakHoursUseCase.Response(true), outcome.getOrNull())
        assertTrue(logger.errors.isEmpty())
    }

    @Test
    fun aThrownErrorComesBackAsFailureAndIsLogged() = runBlocking {
        val error = IllegalStateException("no schedule")
        val outcome = useCase { throw error }.execute(IsDuringPeakHoursUseCase.Request(date))
        assertSame(error, outcome.errorOrNull())
        assertEquals(listOf<Throwable?>(error), logger.errors)
    }

    @Test(expected = CancellationException::class)
    fun aCancellationIsNotTurnedIntoAFailure() {
        runBlocking { useCase { throw CancellationException("left") }.execute(IsDuringPeakHoursUseCase.Request(date)) }
    }
}
