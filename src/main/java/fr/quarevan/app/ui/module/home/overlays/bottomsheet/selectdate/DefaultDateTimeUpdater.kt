package fr.quarevan.app.ui.module.home.overlays.bottomsheet.selectdate

import app.model.OrderDraft
import java.time.Duration
import java.time.ZonedDateTime

class DefaultDateTimeUpdater(
    private val viewModel: SelectDateViewModel,
) {
    suspend fun update(deliveryOption: OrderDraft.OrderSchedule?) {
        // Partner is only taken from a delivery schedule; any other schedule, or none, passes null
        // to zoneIdFor.
        val partner = (deliveryOption as? OrderDraft.OrderSchedule.OrderLivSchedule)?.partner
        val now = ZonedDateTime.now(viewModel.currentState.zoneIdFor(partner))
        // The extra minute keeps the default strictly past MIN_DELAY: with a 30 minute delay, now
        // at 10:00 gives 10:31.
        val minimumDate = now.plus(SelectDateViewModel.MIN_DELAY).plus(Duration.ofMinutes(1))
        val manualSelectedDate = viewModel.args.initialDate
        // The initial date is kept only if it is not earlier than the earliest allowed date.
        val finalDate = if (manualSelectedDate != null &&
            (
                manualSelectedDate.isEqual(minimumDate) ||
                    manualSelectedDate.isAfter(minimumDate)
            )
        ) {
            manualSelectedDate
        } else {
            minimumDate
        }
        val currentDate = viewModel.uiState.value.copy(finalDate.toLocalDate(), finalDate.toLocalTime(), partner)
        viewModel.uiState.j(null, currentDate)
    }
}
