package fr.quarevan.app.ui.module.loyalty.servicesinfo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import app.log.Logger
import app.loyalty.info.LoyaltyServicesInfoUiModel
import app.loyalty.info.ProgramServicesCatalog
import app.model.CivilityType
import app.service.PaymentRepository
import app.ui.enummap.ProgramType
import base.BaseViewModel
import event.AddressListEvent
import fr.quarevan.app.R
import kotlinx.coroutines.launch

/**
 * The services of each loyalty level from [catalog], the tab of the user's own level selected
 * (ivory when the programme can't be read).
 */
class LoyaltyServicesInfoViewModel(
    logger: Logger,
    private val catalog: ProgramServicesCatalog,
    private val loyaltyRepository: PaymentRepository,
) : BaseViewModel<Unit, AddressListEvent>(logger) {

    private val mutableUiModel = MutableLiveData<LoyaltyServicesInfoUiModel>()
    val uiModel: LiveData<LoyaltyServicesInfoUiModel> = mutableUiModel

    init {
        viewModelScope.launch {
            val level = runCatching { loyaltyRepository.loadInvoices()?.level }.getOrNull()
            val programType = when (level) {
                CivilityType.SILVER -> ProgramType.SILVER
                CivilityType.GOLD -> ProgramType.GOLD
                CivilityType.PLATINUM -> ProgramType.PLATINUM
                else -> ProgramType.IVORY
            }
            mutableUiModel.value = LoyaltyServicesInfoUiModel(
                programType,
                catalog.ivoryServices,
                catalog.silverServices,
                catalog.goldServices,
                catalog.platinumServices,
            )
        }
    }

    /** The screen's button: on to what follows the services (action_loyaltyServicesInfo_next). */
    fun onActionClicked() = navigate(ActionOnlyNavDirections(R.id.action_loyaltyServicesInfo_next), null)

    /** A navigation the screen asks for (ServicesInfoClickListener). */
    fun dispatchAction(directions: androidx.navigation.NavDirections, extras: androidx.navigation.Navigator.Extras?) = navigate(directions, extras)
}
