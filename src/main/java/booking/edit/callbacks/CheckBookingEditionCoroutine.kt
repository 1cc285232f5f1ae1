/*
 * Handles a vehicle picked during booking edition by either selecting it or only repricing it and
 * posting a refresh event. The campaign code in force comes from the edited properties, or else
 * from the booking's first campaign rule. The vehicle's rule for that code decides which branch
 * runs.
 */
package booking.edit.callbacks

import androidx.lifecycle.viewModelScope
import booking.edit.campaign.getVehicleById
import booking.edit.campaign.selectVehicle
import booking.edit.campaign.updateState
import app.model.CampaignRule
import livedata.post
import fr.quarevan.app.ui.module.booking.edit.BrilaNoViewModel
import kotlinx.coroutines.launch

suspend fun BrilaNoViewModel.checkBookingEditionCoroutine(vehicleId: String) {
    // An unknown vehicle id ends the check with no state change and no event.
    val vehicle = getVehicleById(vehicleId) ?: return

    // A code set during editing wins over the booking's own rules. Null here means neither source
    // has a code.
    val currentCampaignCode =
        state.editedProperties.campaignCode ?: state.booking?.campaignRules?.firstOrNull()?.code
    val hasCampaignCode = currentCampaignCode != null

    val campaignRule = vehicle.campaignRules.find { it.code == currentCampaignCode }
    val hasCampaignRule = campaignRule != null
    // A missing rule gives a null option, so this is true only when a rule was found. The branch
    // below therefore turns on hasCampaignRule alone.
    val hasNoOption = campaignRule?.option == CampaignRule.Option.NO_OPTION

    // The vehicle has no rule for the current campaign code: it is not selected
    if (hasCampaignCode && !(hasCampaignRule || hasNoOption)) {
        // The vehicle is only repriced here, not selected, and the refresh event lets observers
        // react to that.
        updateState(state, skipAutomaticUpdate = false, SetPriceUpdate(vehicle))
        refreshEvents.post(Unit)
    } else {
        // Selection runs in a new viewModelScope coroutine, so this function returns before
        // selectVehicle completes.
        viewModelScope.launch { selectVehicle(vehicle) }
    }
}
