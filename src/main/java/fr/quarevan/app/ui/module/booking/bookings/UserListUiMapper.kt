@file:JvmName("UserListUiMapper")

package fr.quarevan.app.ui.module.booking.bookings

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The bookings' user list area laid out by [modifier] (restarted through app.ui.dialogs.DialogSwitchLambda). */
@Composable
fun Content(modifier: Modifier) {
    Box(modifier = modifier)
}
