package app.debug

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * One entry of a debug menu list: its label, tinted when selected, the whole row clickable.
 */
@Composable
internal fun DebugMenuItem(text: String, isSelected: Boolean, onClick: () -> Unit) {
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .background(if (isSelected) Color(0xFFD6E4FF) else Color.Transparent)
            .clickable(onClick = onClick)
            .padding(16.dp),
    )
}
