/*
 * Renders a single button labelled with the title; tapping it calls onConfirm.
 */
package app.booking.navigation

import androidx.compose.runtime.Composable
import app.compose.ui.Button

@Composable
fun BookingErrorDialogContent(title: String, onConfirm: () -> Unit) {
    Button(
        text = title,
        onClick = onConfirm,
    )
}
