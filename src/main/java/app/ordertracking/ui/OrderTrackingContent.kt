package app.ordertracking.ui

import addressfield.DropOffAddressField
import addressfield.PickupAddressField
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import bookingdetails.BookingDetailsRenderer
import separator.ItemSeparator
import theme.AppTheme

/**
 * Order tracking sheet body: the pickup and drop-off addresses, each followed by a separator when
 * present, then the booking details of [OrderTrackingContentUiModel.bookingDetailsUiModel].
 *
 * A meeting point tap on the pickup address calls [onWalkingGuide]; the drop-off address ignores it.
 */
@Composable
fun renderOrderTracking(
    uiModel: OrderTrackingContentUiModel,
    onWalkingGuide: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The background comes before the padding, so the surface color also fills the padded margins.
    Column(
        modifier = modifier
            .background(AppTheme.colors.surface)
            .padding(horizontal = AppTheme.dimensions.medium)
            .padding(bottom = AppTheme.dimensions.medium)
            .fillMaxWidth(),
    ) {
        // Each address and its separator are skipped together when null. The pickup adapter is
        // remembered per onWalkingGuide, so it is rebuilt only when that callback changes.
        uiModel.pickup?.let { pickup ->
            PickupAddressField(
                pickup,
                textStyle = AppTheme.typography.body,
                isEditable = false,
                onAddressEvent = TopCardEventIgnorer,
                onMeetingPointClick = remember(onWalkingGuide) { ClickCallbackAdapter(onWalkingGuide) },
            )
            ItemSeparator()
        }
        uiModel.dropOff?.let { dropOff ->
            DropOffAddressField(
                dropOff,
                textStyle = AppTheme.typography.body,
                isEditable = false,
                onAddressEvent = BottomCardEventIgnorer,
                onMeetingPointClick = EmptyActionHandler,
            )
            ItemSeparator()
        }
        // Booking details are always shown, even when both addresses are null.
        BookingDetailsRenderer(uiModel.bookingDetailsUiModel)
    }
}
