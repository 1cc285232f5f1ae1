package loyalty2

import androidx.lifecycle.SavedStateHandle
import fr.quarevan.app.ui.module.loyalty.alert.LoyaltyAlertDialogFragment
import fr.quarevan.app.ui.module.loyalty.alert.LoyaltyAlertViewModel

class LoyaltyAlertViewModelFactory(val fragment: LoyaltyAlertDialogFragment) : (SavedStateHandle) -> LoyaltyAlertViewModel {
    override fun invoke(it: SavedStateHandle) : fr.quarevan.app.ui.module.loyalty.alert.LoyaltyAlertViewModel {
        // Each call returns whatever the fragment's provider gives; the SavedStateHandle argument is never
        // used.
        return fragment.loyaltyAlertViewModelProvider.get()
    }

}
