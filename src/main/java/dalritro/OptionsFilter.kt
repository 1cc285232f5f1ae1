package dalritro

import app.cart.CartUseCase
import fr.quarevan.app.ui.module.user.profile.AccountLabelViewModel
import app.model.CampaignRule

class OptionsFilter(
    private val kind: Int,
    private val target: Any,
) : (Any?) -> Any? {
    /**
     * Target is Any so it can hold a CampaignRule or a String. A kind mismatch throws
     * ClassCastException.
     */
    override fun invoke(param: Any?): Any? = when (kind) {
        0 ->
            listOf(
                CartUseCase.Request.UpdateOptionRequest(
                    option = target as CampaignRule,
                ),
            )
        else ->
            (param as AccountLabelViewModel.State).copy(updateLabelError = target as String)
    }
}
