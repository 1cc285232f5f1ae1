package fr.quarevan.app.ui.module.loyalty.promocodes

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import li.PromoCodesContentLambda
import li.PromoCodesListLambda
import li.PromoCodesSemanticsLambda
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import li.PromoCodesScaffoldLambda
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import fr.quarevan.app.R
import text.BodyText
import text.TitleText
import theme.AppTheme
import toolbar.TopBar
import typography.SmallText

/**
 * The loyalty promotion codes for [uiState]: the reward, each code (a tap copies it, through
 * [onChangePage] with the code), the advice and a button to the page where codes are used
 * ([onGoToMyRewardsClick]); back is [onUnsubscribeAction].
 */
@Composable
fun PromoCodesScreen(
    uiState: PromoCodeState,
    onGoToMyRewardsClick: () -> Unit,
    onUnsubscribeAction: () -> Unit,
    onChangePage: (String) -> Unit,
    modifier: Modifier?,
) {
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    Box((modifier ?: Modifier).fillMaxSize()) {
    Column(Modifier.fillMaxSize()) {
        TopBar(title = stringResource(R.string.loyalty_promo_codes_title), onBackClick = onUnsubscribeAction)
        val padding = Modifier.padding(horizontal = AppTheme.dimensions.horizontalPadding)
        when (uiState) {
            is PromoCodeState.Loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            is PromoCodeState.Error -> BodyText(uiState.model.message, padding)
            is PromoCodeState.Empty -> BodyText(stringResource(R.string.loyalty_promo_codes_empty), padding)
            is PromoCodeState.Content -> LazyColumn(padding.fillMaxWidth().weight(1f)) {
                item {
                    @Suppress("UNCHECKED_CAST")
                    TitleText(uiState.model.rewardTitle, Modifier.semantics(properties = PromoCodesSemanticsLambda(uiState, 0) as SemanticsPropertyReceiver.() -> Unit))
                }
                // Each code through the first commit's list lambda: a tap copies it (onChangePage
                // with its code) and the snackbar says so.
                PromoCodesListLambda(uiState, scope, snackbarHostState) { code -> onChangePage(code.id) }.invoke(this)
                uiState.model.advice?.let { advice -> item { SmallText(advice) } }
                if (uiState.model.canUsePromotionCode) {
                    item {
                        Button(onClick = onGoToMyRewardsClick, modifier = Modifier.fillMaxWidth()) {
                            BodyText(stringResource(R.string.loyalty_promo_codes_use), color = AppTheme.colors.onPrimary)
                        }
                    }
                }
            }
        }
        // The back button under the codes, through the first commit's content lambda.
        @Suppress("UNCHECKED_CAST")
        (PromoCodesContentLambda(uiState, onUnsubscribeAction) as @Composable () -> Unit)()
    }
        Box(Modifier.align(Alignment.BottomCenter)) {
            @Suppress("UNCHECKED_CAST")
            (PromoCodesScaffoldLambda(snackbarHostState) as @Composable () -> Unit)()
        }
    }
}
