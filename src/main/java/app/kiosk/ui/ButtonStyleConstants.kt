package app.kiosk.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.Row
import app.kiosk.button.ButtonComposables

/** What [KioskItemFrame] shows over a cover: the read label of a downloaded title, the warning of a failed one. */
object ButtonStyleConstants {
    val ButtonLabel: @Composable () -> Unit = {
        Row { ButtonComposables.ButtonLabel(this) }
    }

    val WarningIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.Warning, contentDescription = null, tint = Color(0xFFFFC107))
    }
}
