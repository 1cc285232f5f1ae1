package dalritro

import app.cart.CartUseCase
import fr.quarevan.app.ui.module.user.profile.AccountLabelViewModel
import app.model.CampaignRule

class OptionsFilter(
    private val kind: Int,
    private val target: java.io.Serializable,
) : (Any?) -> Any? {
    /**
     * Target is Serializable so it can hold a CampaignRule or a String. A kind mismatch throws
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
            (param as AccountLabelViewModel.UiState).copy(updateLabelError = target as String)
    }
}
