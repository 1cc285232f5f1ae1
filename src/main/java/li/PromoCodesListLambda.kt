/*
 * Fills a lazy list with one PromoCodesItem row per entry in the content model's items, passing
 * every row the same scope, snackbar state and click callback.
 */
package li

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.SnackbarHostState
import androidx.compose.foundation.lazy.LazyListScope
import fr.quarevan.app.ui.module.loyalty.promocodes.LoyaltyPromotionCodesUiModel
import fr.quarevan.app.ui.module.loyalty.promocodes.PromoCodeState
import fr.quarevan.app.ui.module.loyalty.promocodes.PromoCodesItem

class PromoCodesListLambda(
    val model: PromoCodeState.Content,
    val navigator: CoroutineScope,
    val coroutineScope: SnackbarHostState,
    val onRewardClicked: Function1<LoyaltyPromotionCodesUiModel.PromotionCode, Unit>
) : Function1<LazyListScope, Unit> {

    override fun invoke(value: LazyListScope) {
        val items = model.model.items
        // The item count is read once when invoke runs, so the row count matches the list at that
        // moment; an empty list emits no rows.
        val size = items.size
        // No item keys and no content type for the promo code rows
        value.items(size, null, { index: Int -> null }) { index ->
            PromoCodesItem(
                items[index],
                navigator,
                coroutineScope,
                onRewardClicked
            )
        }
    }
}
