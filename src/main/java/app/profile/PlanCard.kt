/*
 * Draws a selectable plan row: a white membership icon on a colored circle next to a fixed title
 * and subtitle. PlanItem adapts a plan to planItem, which renders the plan's item and reports
 * taps. Selection only changes colors, using accent for a selected item and muted otherwise.
 */
package app.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.R
import app.account2.PreOrderModel
import spacing.HorizontalSpacer
import text.BodyText
import text.TitleText
import app.colors.ThemeHost.LocalThemeColors
import app.colors.ThemeHost.LocalSurfaceColors as LocalThemeDimensions

@Composable
fun planItem(uiModel: PreOrderModel.Item, onClick: (PreOrderModel.Item) -> Unit, modifier: Modifier = Modifier, elevation: Dp) {
    // The click wrapper is remembered per item and callback, so the same lambda is reused while
    // both stay equal; elevation supplies the horizontal padding.
    Row(modifier.fillMaxWidth().clickable(onClick = remember(uiModel, onClick) { { onClick(uiModel) } })
        .padding(horizontal = elevation, vertical = LocalThemeDimensions.current.verticalPadding)) {
        val colors = if (uiModel.isSelected) LocalThemeColors.current.accent else LocalThemeColors.current.muted
        val icon = painterResource(R.drawable.ic_baseline_card_membership_24)
        // A 24dp box with 24dp corners is drawn as a full circle, because corner sizes are clamped
        // to half the box.
        Icon(icon, null, Modifier.size(24.dp).background(colors, RoundedCornerShape(24.dp)), Color.White)
        HorizontalSpacer()
        Column(verticalArrangement = Arrangement.SpaceBetween) {
            TitleText(stringResource(R.string.plan_title), color = colors)
            BodyText(stringResource(R.string.plan_subtitle), color = LocalThemeColors.current.textSecondary)
        }
    }
}

/** A plan, drawn as its item's row; a tap hands the plan to [onSelect]. */
@Composable
@JvmName("PlanItem")
fun PlanItem(plan: PreOrderModel.Plan, onSelect: (PreOrderModel.Plan) -> Unit, modifier: Modifier, elevation: Dp) {
    val onClick = remember(onSelect, plan) { SelectCallback(onSelect, plan) }
    // The lambda ignores the item that planItem passes back and calls the remembered callback
    // instead, which was built from the plan itself.
    planItem(plan.item, { onClick.invoke() }, modifier, elevation)
}
