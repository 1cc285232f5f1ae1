package app.select

import android.util.TypedValue
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.waitingoption.select.SelectOrderWaitingOptionUiModel

/** One waiting option: its name and price in the colours its theme attributes give; a tap selects it. */
@Composable
fun selectOption(
    option: SelectOrderWaitingOptionUiModel.WaitingOption,
    onSelect: () -> Unit,
    modifier: Modifier,
) {
    Row(modifier.fillMaxWidth().clickable(onClick = onSelect).padding(vertical = 8.dp)) {
        RadioButton(selected = option.isOptionSelected, onClick = onSelect)
        Column(Modifier.padding(start = 8.dp)) {
            Text(option.title, color = themeColor(option.labelColor))
            Text(option.value, color = themeColor(option.valueColor))
        }
    }
}

/** The colour a theme attribute names; unspecified (the text's own) when the theme lacks it. */
@Composable
private fun themeColor(attr: Int): Color {
    val value = TypedValue()
    return if (LocalContext.current.theme.resolveAttribute(attr, value, true) &&
        value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT
    ) Color(value.data) else Color.Unspecified
}
