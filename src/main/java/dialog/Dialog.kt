package dialog

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/** A dialog's text (renrenor.TipIconContent's second kind). */
@Composable
fun showDialog(text: String) {
    Text(text)
}
