package app.ui.compose.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import text.BodyText

/** A clickable row: an icon, a label, then the value. */
@Composable
fun IconValueRow(
    @DrawableRes iconRes: Int,
    label: String,
    value: String,
    onClick: () -> Unit,
    color: Color,
) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(painterResource(iconRes), contentDescription = null, tint = color)
        Spacer(Modifier.width(8.dp))
        BodyText(text = label, modifier = Modifier.weight(1f), color = color)
        BodyText(text = value, color = color)
    }
}
