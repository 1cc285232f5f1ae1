/*
 * Order-tracking content data: pickup and dropOff may be null, but booking details may not.
 */
package app.ordertracking.ui

import app.address.Address
import ui.recompose.BookingDetailsUiModel

data class OrderTrackingContentUiModel(
    val pickup: Address?,
    val dropOff: Address?,
    val bookingDetailsUiModel: BookingDetailsUiModel,
)
