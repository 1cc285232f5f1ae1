@file:JvmName("FormFieldContent")

package app.ui.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import model.ListItem

/** A tappable form row: [icon], then [title]; a tap calls [onClick] (restarted through IconItemLambda). */
@Composable
fun IconItem(item: ListItem, style: FieldStyle, title: String, icon: @Composable RowScope.() -> Unit, onClick: () -> Unit) {
    Row(
        modifier = Modifier.clickable(onClick = onClick).padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        icon()
        Text(title, modifier = Modifier.padding(start = 16.dp))
    }
}
