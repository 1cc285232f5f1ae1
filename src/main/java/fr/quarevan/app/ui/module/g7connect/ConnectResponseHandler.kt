/*
 * Handles a successful connect response. It clears the loading flag, records the order for
 * tracking, then builds a confirmation text and emits it once on validationErrorSource. Without a
 * taxi the text is just the processing title.
 */
package fr.quarevan.app.ui.module.g7connect

import connect.ConnectResponse
import effect.Effect
import fr.quarevan.app.R
import text.StringConcat as TextFormat

class ConnectResponseHandler(
    private val viewModel: G7ConnectViewModel,
) : (ConnectResponse.Success) -> Unit {
    override fun invoke(response: ConnectResponse.Success) {
        viewModel.loadingSource.value = false
        viewModel.trackBookingValidation(response.order)
        val resources = viewModel.uiMapper.resources
        val title = resources.getString(R.string.g7connect_booking_being_processed)
        val taxi = response.order.taxi
        val message = if (taxi != null) {
            // The nested joins fix the order: the title first, then the brand and colour line,
            // then the taxi id line.
            TextFormat.join(
                TextFormat.join(
                    title,
                    resources.getString(
                        R.string.g7connect_vehicle_brand_and_color,
                        taxi.vehicleBrand,
                        taxi.vehicleColor,
                    ),
                ),
                resources.getString(R.string.g7connect_taxi_id, taxi.id),
            )
        } else {
            title
        }
        // Confirmation message after the booking is validated.
        Effect.emit(
            viewModel.validationErrorSource,
            message,
        )
    }
}
