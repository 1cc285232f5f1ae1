/*
 * Builds one RecapItem row for a vehicle by merging its own data with the recap UI state:
 * per-vehicle ETA or unavailability, the current cart, the expansion mode and the caller's
 * selection and visibility flags. Price text and icon come from CommonVehiclesUiMapper, and the
 * subtitle is either a fixed unavailable message or a minutes label from formatDurationInMinutes.
 * The class keeps no state beyond the injected mapper and resources, so calls are independent.
 */
package fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap

import android.content.res.Resources
import items.RecapListItem.RecapItem
import app.model.Cart
import app.model.Vehicle2 as Vehicle
import model.weatherOrNull
import vehicles.CommonVehiclesUiMapper
import java.time.Duration

class RecapItemMapper(
    val commonVehiclesUiMapper: CommonVehiclesUiMapper,
    val resources: Resources
) {

    fun createRecapItem(
        vehicle: Vehicle,
        state: DalriTroViewModel.RecapUiState,
        isSelected: Boolean,
        needToHideRefusedVehicle: Boolean,
        forceTransportRequest: Boolean,
        shouldHideVehicle: Boolean
    ): RecapItem {
        val serviceLevel = vehicle.serviceLevel
        val vehicleState = state.vehicleStates
        val isRefusedVehicleShownFully = state.expansion
        val showAllVehicles = isRefusedVehicleShownFully == DalriTroViewModel.RecapUiState.Expansion.EXPANDED
        val cart = state.currentCart
        // True only when the cart item is Scheduled; a null cart gives false. It drives the icon
        // choice, canBeSelectedAsSchedule and canSeeProgram.
        val hasScheduledCart = cart?.item is Cart.CartItem.Scheduled
        // A missing plate becomes an empty string, so plateText and the built label never receive
        // null.
        val plate = vehicle.plate?.plateText ?: ""
        val priceText = commonVehiclesUiMapper.priceTextFor(vehicle, state.isPriceVisible, shouldHideVehicle)
        // The vehicle is treated as unavailable either when a transport request is forced and its
        // company id equals the literal, or when the state map marks it Unavailable. This one flag
        // disables the row, changes its background and fixes the subtitle.
        val vehicleUnavailable = (forceTransportRequest && vehicle.companyId == "G7") ||
                vehicleState[vehicle] is DalriTroViewModel.RecapUiState.VehicleState.Unavailable
        val subtitle = if (vehicleUnavailable) {
            RecapItem.Subtitle.Text(resources.getString(2132017824))
        } else {
            when (val vehicleSubscribedState = vehicleState[vehicle]) {
                is DalriTroViewModel.RecapUiState.VehicleState.Eta -> RecapItem.Subtitle.Text(
                    formatDurationInMinutes(
                        vehicleSubscribedState.duration
                    )
                )

                is DalriTroViewModel.RecapUiState.VehicleState.Unavailable -> RecapItem.Subtitle.Text(
                    resources.getString(2132017824)
                )

                else -> {
                    // With no Eta in the state, the ETA falls back to the cart's weather delay,
                    // but only when the cart already holds this same vehicle. Otherwise currentEta
                    // is null and the subtitle text is null.
                    val isCartDefinedWithVehicleSelected = cart?.vehicle?.id == vehicle.id
                    val cartWeather = cart?.weatherOrNull()
                    val currentEta =
                        if (cartWeather != null && isCartDefinedWithVehicleSelected) {
                            cartWeather.delay
                        } else null
                    RecapItem.Subtitle.Text(formatDurationInMinutes(currentEta))
                }
            }
        }
        return RecapItem(
            id = vehicle.id,
            companyId = vehicle.companyId,
            serviceLevel = serviceLevel,
            iconId = commonVehiclesUiMapper.iconResFor(vehicle, state.passengerCount, hasScheduledCart),
            label = vehicle.label,
            backgroundColorResource = CommonVehiclesUiMapper.backgroundFor(isSelected, !vehicleUnavailable),
            plateText = plate,
            iconTint = if (isSelected) 2130968905 else 2130968875,
            subtitle = subtitle,
            priceText = priceText,
            isSelected = isSelected,
            enabled = vehicleUnavailable.not(),
            canBeSelectedAsSchedule = needToHideRefusedVehicle && hasScheduledCart,
            canShowPrice = needToHideRefusedVehicle || showAllVehicles,
            canSeeProgram = hasScheduledCart,
            detailsText = if (needToHideRefusedVehicle || showAllVehicles) {
                // detailsText is built under the same condition as canShowPrice. A null price is
                // passed as an empty string.
                CommonVehiclesUiMapper.buildLabel(vehicle.label, plate, priceText ?: "", subtitle)
            } else {
                null
            }
        )
    }

    /** Formats the duration as an upper-cased minutes label, or returns null when there is no duration. */
    fun formatDurationInMinutes(duration: Duration?): String? =
        duration?.toMinutes()?.toString()?.let {
            // toMinutes truncates, so 90 seconds gives "1". The count fills the resource string
            // and the result is upper-cased.
            resources.getString(2132017821, it).uppercase()
        }
}
