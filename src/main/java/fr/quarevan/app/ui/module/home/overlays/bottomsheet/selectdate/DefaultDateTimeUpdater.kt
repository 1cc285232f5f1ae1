package fr.quarevan.app.ui.module.home.overlays.bottomsheet.selectdate

import app.model.Cart as OrderDraft
import java.time.Duration
import java.time.ZonedDateTime

class DefaultDateTimeUpdater(
    private val viewModel: SelectTripDateViewModel,
) {
    suspend fun update(deliveryOption: OrderDraft.Schedule?) {
        // The schedule holds no partner: it is the cart's partner, which the state keeps.
        val partner = viewModel.mutableState.value.partner
        val now = ZonedDateTime.now(viewModel.timeZoneDisplayMapper.toZoneId(partner))
        // The extra minute keeps the default strictly past MIN_DELAY: with a 30 minute delay, now
        // at 10:00 gives 10:31.
        val minimumDate = now.plus(SelectTripDateViewModel.MIN_BOOKING_LEAD_TIME).plus(Duration.ofMinutes(1))
        val manualSelectedDate = viewModel.args.selectedZonedDateTime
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
        val currentDate = viewModel.mutableState.value.copy(finalDate.toLocalDate(), finalDate.toLocalTime(), partner)
        viewModel.mutableState.value = currentDate
    }
}
