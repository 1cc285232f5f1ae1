/*
 * Three mappers picked by kind. Kind 0 turns a tariff response into a tariff. Kind 1 sends a
 * clicked loyalty item to the loyalty pro view model. Any other kind sends a chosen account label
 * category to its view model.
 */
package dalritro

import fr.quarevan.app.ui.module.loyalty.home.LoyaltyHomeAction
import fr.quarevan.app.ui.module.loyalty.home.LoyaltyHomeProFragment
import fr.quarevan.app.ui.module.loyalty.home.LoyaltyHomeUiState
import fr.quarevan.app.ui.module.user.profile.EditAccountLabelAction
import fr.quarevan.app.ui.module.user.profile.EditAccountLabelFragment
import fr.quarevan.app.ui.module.user.profile.EditAccountLabelUiState
import model.Tariff
import request.TariffRequest

class ResponseMapper(
    private val source: Any?,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val result = p1 as TariffRequest.Response
                // A Failure falls back to the tariff captured as source, which may be null, so a
                // failed request keeps the previous tariff.
                return when (result) {
                    is TariffRequest.Response.Success -> result.tariff
                    is TariffRequest.Response.Failure -> source as Tariff?
                }
            }

            1 -> {
                val result = p1 as LoyaltyHomeUiState.Item
                (source as LoyaltyHomeProFragment).viewModel.onAction(LoyaltyHomeAction.ItemClicked(result))
                // Click branches return Unit so they fit the Any? return type.
                return Unit
            }

            else -> {
                val result = p1 as EditAccountLabelUiState.Categories.Category
                (source as EditAccountLabelFragment).viewModel.onAction(EditAccountLabelAction.CategorySelected(result))
                return Unit
            }
        }
    }
}
