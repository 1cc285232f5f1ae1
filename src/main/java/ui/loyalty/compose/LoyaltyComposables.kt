@file:JvmName("LoyaltyComposables")

package ui.loyalty.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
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
