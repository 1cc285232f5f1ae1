package app.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.account2.PreOrderModel
import app.colors.ThemeHost.LocalThemeColors
import text.BodyText

/** An option of a plan: a check box and its text; a tap hands the option to [onSelect]. */
@Composable
@JvmName("OptionCard")
fun OptionCard(option: PreOrderModel.Option, onSelect: (PreOrderModel.Option) -> Unit, modifier: Modifier, elevation: Dp) {
    val onClick = remember(onSelect, option) { SelectCallbackB(onSelect, option) }
    Row(
        modifier = modifier.fillMaxWidth().clickable { onClick.invoke() }.padding(horizontal = elevation),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Checkbox(checked = option.isSelected, onCheckedChange = { onClick.invoke() })
        BodyText(option.text, color = LocalThemeColors.current.textPrimary)
    }
}
