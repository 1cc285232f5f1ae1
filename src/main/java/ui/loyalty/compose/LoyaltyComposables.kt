@file:JvmName("LoyaltyComposables")

package ui.loyalty.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** A loyalty block laid out by [modifier] alone (restarted through ComposableModifier). */
@Composable
fun LoyaltyModifier(modifier: Modifier) {
    Box(modifier = modifier)
}

/** A loyalty block laid out by [modifier] alone (restarted through ComposableModifierOnly). */
@Composable
fun LoyaltyModifierOnly(modifier: Modifier) {
    Box(modifier = modifier)
}

@Suppress("UNCHECKED_CAST")
private fun emit(composer: Composer, changed: Int, content: @Composable () -> Unit) {
    (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
}

/** A loyalty block that calls [callback] when tapped (restarted through ComposableWithCallback). */
fun LoyaltyWithCallback(changed: Int, composer: Composer, modifier: Modifier, callback: () -> Unit) =
    emit(composer, changed) { Box(modifier = modifier.clickable(onClick = callback)) }

/** A loyalty block that calls [callback] when tapped (restarted through ComposableCallbackModifier). */
fun LoyaltyCallbackModifier(changed: Int, composer: Composer, modifier: Modifier, callback: () -> Unit) =
    emit(composer, changed) { Box(modifier = modifier.clickable(onClick = callback)) }

/** The right column of the loyalty top bar (app.loyalty.ui.TopAppBarContent): empty, so the title stays centred. */
val serviceBannerLambda: @Composable () -> Unit = {}

/** A loyalty block laid out by [modifier] for [state] (restarted through ComposableDispatch's kind 0). */
@Composable
fun LoyaltyStateContent(state: LoyaltyUiState, modifier: Modifier) {
    Box(modifier = modifier)
}
