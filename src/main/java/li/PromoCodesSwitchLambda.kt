/*
 * Dispatches on caseIndex to one of three handlers: it turns a promo code click into a view model
 * action, looks up a view model on an account list fragment, or calls a last-name callback.
 */
package li

import form.UserForm
import fr.quarevan.app.ui.module.loyalty.promocodes.LoyaltyPromoCodesAction
import fr.quarevan.app.ui.module.loyalty.promocodes.LoyaltyPromoCodesFragment
import fr.quarevan.app.ui.module.loyalty.promocodes.LoyaltyPromotionCodesUiModel
import fr.quarevan.app.ui.module.user.list.AccountListFragment

class PromoCodesSwitchLambda(
    val target: Any,
    val caseIndex: Int
) : Function1<Any, Any> {

    override fun invoke(value: Any): Any {
        // Only case 1 returns something other than Unit, namely the result of the provider's get.
        return when (caseIndex) {
            0 -> {
                // Only the code's id is placed in the PromoCodeClicked action.
                val promotionCode = value as LoyaltyPromotionCodesUiModel.PromotionCode
                (target as LoyaltyPromoCodesFragment).viewModel
                    .onAction(LoyaltyPromoCodesAction.PromoCodeClicked(promotionCode.id))
                Unit
            }

            1 -> {
                (target as AccountListFragment).viewModelProvider.get()
            }

            else -> {
                // Any caseIndex other than 0 or 1 lands here, for example 2 or -1.
                val lastName = value as String
                target as Function2<String, UserForm.Field.Name, Unit>
                target.invoke(lastName, UserForm.Field.Name.LastName)
                Unit
            }
        }
    }
}
