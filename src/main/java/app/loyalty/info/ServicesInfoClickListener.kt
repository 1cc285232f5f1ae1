/*
 * Handles a click by dispatching a fixed navigation action, with a null second argument, to the
 * fragment's view model.
 */
package app.loyalty.info

import android.view.View
import fr.quarevan.app.ui.module.loyalty.servicesinfo.LoyaltyServicesInfoFragment
import fr.quarevan.app.ui.module.loyalty.servicesinfo.ServicesInfoState
import androidx.navigation.ActionOnlyNavDirections
import fr.quarevan.app.ui.module.loyalty.servicesinfo.LoyaltyServicesInfoViewModel

internal class ServicesInfoClickListener(
    private val fragment: LoyaltyServicesInfoFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The view model is read at click time, and the cast throws ClassCastException if the
        // delegate holds another type.
        val viewModel = fragment.viewModelDelegate.value as LoyaltyServicesInfoViewModel
        val state = ServicesInfoState.Default
        if (state != null) {
            viewModel.dispatchAction(ActionOnlyNavDirections(2131361917), null)
        } else {
            throw NoWhenBranchMatchedException()
        }
    }
}
