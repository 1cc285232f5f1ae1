package loyalty2

import androidx.lifecycle.SavedStateHandle as d0_2
import fr.quarevan.app.ui.module.loyalty.alert.LoyaltyAlertDialogFragment
import fr.quarevan.app.ui.module.loyalty.alert.LoyaltyAlertViewModel

class LoyaltyAlertViewModelFactory(val fragment: LoyaltyAlertDialogFragment) : (d0_2) -> LoyaltyAlertViewModel {
    override fun invoke(it: d0_2) : fr.quarevan.app.ui.module.loyalty.alert.LoyaltyAlertViewModel {
        // Each call returns whatever the fragment's provider gives; the d0_2 argument is never
        // used.
        return fragment.loyaltyAlertViewModelProvider.get()
    }

}
