package app.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.text.ButtonText
import theme.AppTheme

/** The main action of a screen: a button filled with the theme's primary color. */
@Composable
fun PrimaryButton(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(
            containerColor = AppTheme.colors.primary,
            contentColor = AppTheme.colors.onPrimary,
        ),
    ) {
        ButtonText(text = text, color = AppTheme.colors.onPrimary)
    }
}

/** A secondary action: a button outlined and labelled in the theme's primary color. */
@Composable
fun SecondaryButton(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        border = BorderStroke(ButtonDefaults.outlinedButtonBorder(enabled = true).width, AppTheme.colors.primary),
    ) {
        ButtonText(text = text, color = AppTheme.colors.primary)
    }
}
