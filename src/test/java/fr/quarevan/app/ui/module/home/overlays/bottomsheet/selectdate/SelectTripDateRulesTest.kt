package fr.quarevan.app.ui.module.home.overlays.bottomsheet.selectdate

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.ui.context.getComponent
import datetime.DateSelectionState
import fr.quarevan.app.ui.StartHost
import java.time.LocalDate
import java.time.LocalTime
import java.time.Period
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The rules of the date and time of a later ride: at least 30 minutes ahead, and a picker
 * bounded by the configuration's booking window (15 days until it is known).
 */
@RunWith(RobolectricTestRunner::class)
class SelectTripDateRulesTest {

    @After
    fun stop() = StartHost.stop()

    private val component get() = ApplicationProvider.getApplicationContext<Application>().getComponent()

    private fun sheet(): SelectTripDateViewModel {
        val viewModel = component.selectTripDateViewModelFactory.create(SelectTripDateArgs())
        StartHost.idle()
        return viewModel
    }

    private fun SelectTripDateViewModel.confirmAt(dateTime: ZonedDateTime): SelectTripDateNavigation? {
        var result: SelectTripDateNavigation? = null
        navigation.observeForever { event -> event.consume()?.let { result = it } }
        onAction(SelectTripDateAction.DateSelected(dateTime.toLocalDate()))
        onAction(SelectTripDateAction.TimeSelected(dateTime.toLocalTime()))
        StartHost.idle()
        onAction(SelectTripDateAction.Confirm)
        StartHost.idle()
        return result
    }

    @Test
    fun aTimeInsideTheThirtyMinuteLeadIsRefusedAndOneBeyondItIsReturned() {
        StartHost.startBackend()
        val now = ZonedDateTime.now().truncatedTo(ChronoUnit.MINUTES)

        val early = sheet()
        assertNull(early.confirmAt(now.plusMinutes(20)))
        assertEquals("L'heure choisie est trop proche", early.uiState.value.errorMessage)
        early.onAction(SelectTripDateAction.ClearError)
        StartHost.idle()
        assertNull(early.uiState.value.errorMessage)

        val later = now.plusDays(2).with(LocalTime.of(9, 30))
        val confirmed = sheet().confirmAt(later) as SelectTripDateNavigation.ConfirmTime
        assertEquals(later.toInstant(), confirmed.dateTime.toInstant())
    }

    @Test
    fun theSheetStartsAtTheEarliestTimeItAcceptsOrAtTheRidesOwnLaterDate() {
        StartHost.startBackend()
        val before = ZonedDateTime.now().plusMinutes(31).truncatedTo(ChronoUnit.MINUTES)
        val state = sheet().mutableState.value
        val start = ZonedDateTime.of(state.currentDate, state.currentTime, before.zone)
        assertEquals(true, !start.isBefore(before) && start.isBefore(before.plusMinutes(2)))

        val ride = ZonedDateTime.now().plusDays(3).withNano(0)
        val edited = component.selectTripDateViewModelFactory.create(SelectTripDateArgs(selectedZonedDateTime = ride))
        StartHost.idle()
        assertEquals(ride.toLocalDateTime(), edited.mutableState.value.run { currentDate.atTime(currentTime) })
    }

    @Test
    fun theDatePickerOpensOnTheChosenDateBoundedByTheConfigurationsBookingWindow() {
        StartHost.startBackend()
        runBlocking { component.configurationRepository.loadCities() }
        StartHost.idleUntil { component.configurationRepository.cityFlow().value != null }
        val viewModel = sheet()
        val inTwoDays = LocalDate.now().plusDays(2)
        viewModel.onAction(SelectTripDateAction.DateSelected(inTwoDays))
        StartHost.idle()
        viewModel.onAction(SelectTripDateAction.OpenDatePicker)
        // The replacement's configuration books up to 30 days ahead (15 while none is known).
        assertEquals(DateSelectionState.Shown(inTwoDays, Period.ofDays(30)), viewModel.dateSelectionState.value)
    }
}
