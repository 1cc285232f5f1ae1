package callbacks

import app.loyalty.LoyaltyStatusesUiModel
import fr.quarevan.app.ui.module.loyalty.statuses.LoyaltyStatusesFragment
import navigator.ExternalNavigator

/**
 * A screen's callback with one value; [kind] picks it: 2 opens the loyalty programme's page of the
 * statuses' model in the browser.
 */
class FragmentValueAction(private val fragment: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            2 -> ((fragment as LoyaltyStatusesFragment).externalNavigator as ExternalNavigator)
                .openUrl((value as LoyaltyStatusesUiModel).loyaltyProgramUri.toString())
        }
    }
}
