package fr.quarevan.app.ui.module.loyalty.promocodes

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import fr.quarevan.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import text.BodyText
import theme.AppTheme
import typography.SmallText

/**
 * A promotion code of the list: its code and what it gives; a tap hands it to [onRewardClicked]
 * (which copies it) and says so in [snackbarHostState].
 */
@Composable
fun PromoCodesItem(
    code: LoyaltyPromotionCodesUiModel.PromotionCode,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
    onRewardClicked: (LoyaltyPromotionCodesUiModel.PromotionCode) -> Unit,
) {
    val copied = stringResource(R.string.loyalty_promo_code_copied)
    Column(
        Modifier.fillMaxWidth().clickable {
            onRewardClicked(code)
            scope.launch { snackbarHostState.showSnackbar(copied) }
        }.padding(vertical = AppTheme.dimensions.small)
    ) {
        BodyText(code.title.toString())
        SmallText(code.subtitle)
    }
}
