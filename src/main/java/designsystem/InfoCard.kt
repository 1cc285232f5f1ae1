package designsystem

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * A card of a form: its icon, its label, then the value ([title]) and a second line
 * ([description]) when given; a tap calls [actionsCallback].
 */
@Composable
fun showInfoCard(
    iconResId: Int,
    label: String,
    title: String? = null,
    description: String? = null,
    actionsCallback: () -> Unit,
) {
    Row(Modifier.fillMaxWidth().clickable(onClick = actionsCallback).padding(vertical = 8.dp)) {
        Icon(painterResource(iconResId), contentDescription = null)
        Column(Modifier.padding(start = 8.dp)) {
            Text(label)
            title?.let { Text(it) }
            description?.let { Text(it) }
        }
    }
}

/** A button with [text], greyed unless [isEnabled]. */
@Composable
fun showLabelButton(
    text: String,
    modifier: Modifier,
    isEnabled: Boolean,
    actionsCallback: () -> Unit,
) {
    Button(onClick = actionsCallback, modifier = modifier, enabled = isEnabled) {
        Text(text)
    }
}
