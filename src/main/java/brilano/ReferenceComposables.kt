/*
 * Draws a reference input row: a decorative icon, followed by a caption built from a string
 * resource with a single text field under it. The field is controlled by the caller, which holds
 * reference and must feed each change from onReferenceChange back in for typed text to appear.
 * Colours, spacing and text style come from ThemeAccessor.
 */
package brilano

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import components.CaptionText
import fr.quarevan.app.R
import app.colors.ThemeAccessor

// Affichage de la section "référence"
@Composable
fun ReferenceSection(
    reference: String,
    referenceHint: String,
    modifier: Modifier = Modifier,
    onReferenceChange: (String) -> Unit,
) {
    val themeColors = ThemeAccessor.colors
    val surfaceColors = ThemeAccessor.dimensions

    // The outer row uses a fresh Modifier, so the caller's modifier is applied only to the text
    // field below.
    Row(
        modifier = Modifier
            .padding(vertical = surfaceColors.spacing)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The inner row keeps the icon and the texts together, vertically centred on each other.
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // contentDescription is null, so screen readers skip this icon.
            Icon(
                painter = painterResource(R.drawable.ic_reference),
                contentDescription = null,
                tint = themeColors.textSecondary
            )

            Spacer(modifier = Modifier.width(surfaceColors.spacing))

            // The caption is the reference_hint resource with referenceHint substituted as its
            // format argument, so the resource text decides where the value appears. The field's
            // text style copies the body typography and changes only its colour.
            Column {
                // Hint du champ
                CaptionText(
                    text = stringResource(R.string.reference_hint, referenceHint),
                    color = themeColors.textSecondary,
                    textAlign = TextAlign.Center
                )

                // Champ de saisie
                BasicTextField(
                    value = reference,
                    onValueChange = onReferenceChange,
                    modifier = modifier
                        .background(themeColors.fieldBackground, MaterialTheme.shapes.extraSmall)
                        .fillMaxWidth()
                        .padding(6.dp),

                    textStyle = ThemeAccessor.typography.body.copy(color = themeColors.textPrimary)
                )
            }
        }
    }
}
