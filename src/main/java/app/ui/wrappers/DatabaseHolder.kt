@file:JvmName("DatabaseHolder")

package app.ui.wrappers

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** An icon button that calls [onClick] (restarted through ActionLambda). */
@Composable
fun show(modifier: Modifier = Modifier, onClick: () -> Unit) {
    IconButton(onClick = onClick, modifier = modifier) {
        Icon(Icons.Filled.Refresh, contentDescription = "Actualiser")
    }
}
