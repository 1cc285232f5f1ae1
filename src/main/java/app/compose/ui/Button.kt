package app.compose.ui

import androidx.compose.material.Button as MaterialButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/** The app's plain button: [text] as its label, [onClick] when tapped. */
@Composable
fun Button(text: String, onClick: () -> Unit) {
    MaterialButton(onClick = onClick) {
        Text(text)
    }
}
