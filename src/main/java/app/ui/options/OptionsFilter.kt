package app.ui.options

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The gap between a sheet's choice and its button. */
@Composable
fun OptionsFilter() {
    Spacer(Modifier.height(16.dp))
}
