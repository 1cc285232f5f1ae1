@file:JvmName("RecomposeHolder")

package ui.recompose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The booking's details, one "label: value" row each (RecomposeSingleLambda). */
@Composable
fun recomposeSingle(holder: BookingDetailsUiModel) {
    recomposeWithHolder(holder)
}

/** The booking's details, one row each, label then value (RecomposeWithHolderLambda). */
@Composable
fun recomposeWithHolder(holder: BookingDetailsUiModel, modifier: Modifier = Modifier) {
    Column(modifier) {
        holder.items.forEach { item ->
            Row(Modifier.fillMaxWidth()) {
                Text(item.label, Modifier.weight(1f))
                Text(item.value)
            }
        }
    }
}
