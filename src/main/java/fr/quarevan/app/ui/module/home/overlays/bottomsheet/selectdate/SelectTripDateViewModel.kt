/*
 * Backs a bottom sheet where the user picks a trip date and time, checks the choice against a
 * minimum lead time, and navigates on with it as a zoned date-time. One MutableStateFlow of State
 * holds the selection, the cart's partner, the booking window, an optional information label and
 * any error. uiState maps every State through the mapper for the sheet. Startup coroutines load
 * the order-later rules, follow the order cart and seed the selection. A DateTimePickerDelegate
 * tracks whether each picker is shown, its callbacks write picked values back into State, and
 * onAction routes every user action to the delegate, the state or navigation.
 */
package fr.quarevan.app.ui.module.home.overlays.bottomsheet.selectdate

import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import brand.AppBrand
import app.cart.GetOrderCartStateInteractor
import app.cart.GetOrderLaterRules
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import datetime.DateSelectionState
import datetime.DateTimePickerDelegate
import datetime.TimeSelectionState
import fr.quarevan.app.R
import fr.quarevan.app.data.model.Partner
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.log.Logger
import app.ui.selecttripdate.SelectTripDateUiModel
import app.zone.TimeZoneDisplayMapper
import java.time.Duration
import java.time.LocalDate
import java.time.LocalTime
import java.time.Period
import java.time.ZonedDateTime

class SelectTripDateViewModel @AssistedInject constructor(
    getOrderLaterRules: GetOrderLaterRules,
    logger: Logger,
    private val appBrand: AppBrand,
    private val uiMapper: SelectTripDateStateMapper,
    private val resources: Resources,
    val getOrderCartStateInteractor: GetOrderCartStateInteractor,
    val timeZoneDisplayMapper: TimeZoneDisplayMapper,
    @Assisted val args: SelectTripDateArgs,
) : BaseViewModel<SelectTripDateAction, SelectTripDateNavigation>(logger) {

    /**
     * Lets the caller pass SelectTripDateArgs at creation time while every other constructor
     * dependency is injected.
     */
    @AssistedFactory
    interface SelectTripDateViewModelFactory {
        fun create(args: SelectTripDateArgs): SelectTripDateViewModel
    }

    /**
     * bookingLimitPeriod is how far ahead the date picker is bounded, and errorMessage stays set
     * until a ClearError action resets it.
     */
    data class State(
        val currentDate: LocalDate,
        val currentTime: LocalTime,
        val partner: Partner? = null,
        val informationLabel: String? = null,
        val pendingResultWaitingForCalendarPermission: SelectTripDateNavigation? = null,
        val bookingLimitPeriod: Period,
        val errorMessage: String? = null,
    )

    /**
     * Starts from the device clock's current date and time and the default window, which the
     * startup coroutines replace.
     */
    internal val mutableState = MutableStateFlow(
        State(
            currentDate = LocalDate.now(),
            currentTime = LocalTime.now(),
            bookingLimitPeriod = DEFAULT_BOOKING_LIMIT_PERIOD,
        ),
    )
    /**
     * The initial value maps the current state synchronously, so collectors get a model before the
     * first mapped emission; Eagerly starts sharing at once in viewModelScope.
     */
    val uiState: StateFlow<SelectTripDateUiModel> = mutableState
        .map { state -> uiMapper.toUiModel(state) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, uiMapper.toUiModel(mutableState.value))

    /**
     * Both callbacks copy the picked value into State, so the confirmed date and time always come
     * from mutableState, not from the delegate.
     */
    private val dateTimePickerDelegate: DateTimePickerDelegate = DateTimePickerDelegate(
        scope = viewModelScope,
        onSelectedDateChanged = { date ->
            mutableState.value = mutableState.value.copy(currentDate = date)
        },
        onSelectedTimeChanged = { time ->
            mutableState.value = mutableState.value.copy(currentTime = time)
        },
    )

    val dateSelectionState: StateFlow<DateSelectionState> = dateTimePickerDelegate.dateSelectionState
    val timeSelectionState: StateFlow<TimeSelectionState> = dateTimePickerDelegate.timeSelectionState

    private var job: Job? = null

    init {
        viewModelScope.launch {
            // getOrNull turns a failed rules lookup into null, which keeps the default 15-day
            // period instead of propagating the failure.
            val rules = getOrderLaterRules(Unit).getOrNull()
            mutableState.value = mutableState.value.copy(
                bookingLimitPeriod = rules?.period ?: DEFAULT_BOOKING_LIMIT_PERIOD,
                informationLabel = when (appBrand) {
                    // The label only appears for the ABO brand when the point is a train station
                    // or airport; a null flag fails the true check and counts as no.
                    AppBrand.ABO -> if (args.isTrainStationOrAirportPoi == true) {
                        resources.getString(R.string.select_trip_date_train_airport_information)
                    } else {
                        null
                    }
                    AppBrand.GP -> null
                },
            )
        }

        job?.cancel()
        // Every cart emission replaces the partner, which later decides the time zone used on
        // Confirm.
        job = viewModelScope.launch {
            // Keeps the partner of the current order cart in the state
            getOrderCartStateInteractor(Unit).collect { cartState ->
                mutableState.value = mutableState.value.copy(partner = cartState.partner)
            }
        }
        // The date and time start at the earliest the sheet accepts, or at the ride's own date.
        viewModelScope.launch { SelectDateUpdateLambda(this@SelectTripDateViewModel).update() }
    }

    fun onAction(action: SelectTripDateAction) {
        when (action) {
            is SelectTripDateAction.Confirm -> {
                // The zone comes from the cart's partner, so the picked local date and time are
                // read in that zone.
                val selectedZoneId = timeZoneDisplayMapper.toZoneId(mutableState.value.partner)
                val zonedDateTime = ZonedDateTime.of(
                    mutableState.value.currentDate,
                    mutableState.value.currentTime,
                    selectedZoneId,
                )
                // Example: now is 10:00 in that zone; 10:20 gives 20 minutes, below 30, so only
                // the error is set, while 10:30 gives exactly 30, not below, and navigates.
                if (
                    Duration.between(ZonedDateTime.now(selectedZoneId), zonedDateTime) < MIN_BOOKING_LEAD_TIME
                ) {
                    mutableState.value = mutableState.value.copy(
                        errorMessage = uiMapper.resources.getString(
                            R.string.select_trip_date_booking_time_too_early_error,
                        ),
                    )
                } else if (zonedDateTime != null) {
                    navigate(destination = SelectTripDateNavigation.ConfirmTime(zonedDateTime))
                }
            }

            is SelectTripDateAction.Dismiss -> navigate(destination = SelectTripDateNavigation.Dismiss)

            is SelectTripDateAction.OpenDatePicker -> {
                val currentDate = mutableState.value.currentDate
                val bookingLimitPeriod = mutableState.value.bookingLimitPeriod
                // Syncing the delegate's selected date first means the shown picker opens on the
                // sheet's current value, bounded by the booking period.
                dateTimePickerDelegate.selectedDate = currentDate
                dateTimePickerDelegate.mutableDateSelectionState.value =
                    DateSelectionState.Shown(currentDate, bookingLimitPeriod)
            }

            is SelectTripDateAction.OpenTimePicker -> {
                // The time picker likewise opens on the current time; it carries no range limit.
                val currentTime = mutableState.value.currentTime
                dateTimePickerDelegate.selectedTime = currentTime
                dateTimePickerDelegate.mutableTimeSelectionState.value = TimeSelectionState.Shown(currentTime)
            }

            is SelectTripDateAction.DateSelected -> {
                val date = action.date
                // The picker is hidden at once, while the state update runs through the callback
                // in a coroutine on the delegate's scope.
                dateTimePickerDelegate.mutableDateSelectionState.value = DateSelectionState.Hidden
                dateTimePickerDelegate.selectedDate = date
                dateTimePickerDelegate.scope.launch {
                    dateTimePickerDelegate.onSelectedDateChanged(date)
                }
            }

            is SelectTripDateAction.DatePickerDismissed -> {
                dateTimePickerDelegate.mutableDateSelectionState.value = DateSelectionState.Hidden
            }

            is SelectTripDateAction.TimeSelected -> {
                val time = action.time
                // Same order as for the date: hide, record in the delegate, then update State
                // through the callback.
                dateTimePickerDelegate.mutableTimeSelectionState.value = TimeSelectionState.Hidden
                dateTimePickerDelegate.selectedTime = time
                dateTimePickerDelegate.scope.launch {
                    dateTimePickerDelegate.onSelectedTimeChanged(time)
                }
            }

            is SelectTripDateAction.TimePickerDismissed -> {
                dateTimePickerDelegate.mutableTimeSelectionState.value = TimeSelectionState.Hidden
            }

            is SelectTripDateAction.ClearError -> {
                // Removes the error so the sheet stops showing it; a later too-early Confirm sets
                // it again.
                mutableState.value = mutableState.value.copy(errorMessage = null)
            }
        }
    }

    companion object {
        /**
         * Used until the rules load, or for good when they fail or carry no period; the lead time
         * is compared with a strict less-than.
         */
        val DEFAULT_BOOKING_LIMIT_PERIOD: Period = Period.ofDays(15)
        val MIN_BOOKING_LEAD_TIME: Duration = Duration.ofMinutes(30)
    }
}
