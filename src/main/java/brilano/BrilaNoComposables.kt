/*
 * Renders the body of the booking edit screen from an EditUiState. EditContent places the chosen
 * view between two spacers and picks one of three views: a spinner while loading, a centred
 * message on error, or an item row for content. Every view draws the same surface background with
 * the extraSmall shape and inner spacing, taking its colours and spacing from the theme. Clicks
 * reach the caller only through EditItemRow, and only when the item is editable. EditContent
 * passes its onClick straight down to that row.
 */
package brilano

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import text.BodyText
import text.TitleText
import fr.quarevan.app.R
import fr.quarevan.app.ui.module.booking.edit.item.EditItem
import fr.quarevan.app.ui.module.booking.edit.state.EditUiState
import app.colors.ThemeHost.LocalSurfaceColors
import app.colors.ThemeHost.LocalThemeColors
import app.colors.ThemeAccessor

/**
 * Affichage d’un élément (titre + sous-titre), éditable ou non
 *
 * @param item       Donnée à afficher
 * @param modifier   Style du composant
 * @param onClick    Action éventuelle au clic sur l’élément
 */
@Composable
fun EditItemRow(
    item: EditItem?,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    val title = item?.title
    val description = item?.subtitle
    // Nothing is drawn for a null item, or for one whose title and subtitle are both null or
    // blank. A blank title with a non-blank subtitle still renders both, because the checks below
    // test only for null.
    if (item == null || title.isNullOrBlank() && description.isNullOrBlank()) return

    val themeColors = ThemeAccessor.colors
    val surfaceColors = ThemeAccessor.dimensions
    // Non-editable items get the plain Modifier, so they take no clicks and show no ripple.
    val destModifier = when (item.isEditable) {
        // Action au clic si destination modifiable
        true -> Modifier.clickable { onClick() }
        else -> Modifier
    }

    // clickable comes before padding in the chain, so the whole padded surface is the touch
    // target. The background comes first, so it fills behind that whole area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(themeColors.surface, MaterialTheme.shapes.extraSmall)
            .then(destModifier)
            .padding(surfaceColors.spacing),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the texts all the width left after the icon, which keeps the icon at
        // the end edge.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // titleVisible can hide a title even when one is present. The accessibility
            // description is set to the same title text.
            when {
                // Titre de l’élément
                item.titleVisible && title != null -> TitleText(
                    text = title,
                    modifier = Modifier.semantics { contentDescription = item.title.orEmpty() },
                    color = themeColors.textPrimary
                )
            }

            when {
                // Sous-titre
                description != null -> BodyText(
                    text = description,
                    color = themeColors.textPrimary
                )
            }
        }

        when {
            // Icône éditable
            item.isEditable -> Icon(
                painter = painterResource(R.drawable.metier_ic_next),
                contentDescription = null,
                modifier = Modifier
                    .height(24.dp)
                    .width(24.dp),
                tint = themeColors.iconTint
            )
        }
    }
}

/**
 * Affichage de texte information
 *
 * @param text      Texte à afficher
 * @param modifier  Style du composant
 */
@Composable
fun InfoText(
    text: String,
    modifier: Modifier,
) {
    // Colours and spacing are read here from composition locals, so they come from whichever theme
    // host encloses the call.
    val themeColors = LocalThemeColors.current
    val surfaceColors = LocalSurfaceColors.current

    BodyText(
        text = text,
        modifier = modifier
            .fillMaxWidth()
            .background(themeColors.surface, MaterialTheme.shapes.extraSmall)
            .padding(surfaceColors.spacing),
        color = themeColors.textPrimary,
        textAlign = TextAlign.Center
    )
}

/**
 * Affichage de la progression
 *
 * @param modifier  Style du composant
 */
@Composable
fun ProgressBar(modifier: Modifier) {
    val themeColors = LocalThemeColors.current
    val surfaceColors = LocalSurfaceColors.current

    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(themeColors.surface, MaterialTheme.shapes.extraSmall)
            .padding(surfaceColors.spacing),
        contentAlignment = Alignment.Center
    ) {
        // No progress value is given, so the indicator is indeterminate and keeps spinning until
        // the state changes.
        CircularProgressIndicator(color = themeColors.textPrimary)
    }
}

/**
 * Affichage du contenu
 *
 * @param uiState     État de l'écran
 * @param modifier    Style du composant
 * @param onClick     Action au clic sur un élément éditable
 */
@Composable
fun EditContent(
    uiState: EditUiState,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The caller's modifier is applied to this column and again to whichever child is shown.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top
    ) {
        // Equal spacers above and below separate the content from its neighbours in every state.
        Spacer(modifier = Modifier.height(LocalSurfaceColors.current.spacing))

        // A ContentState whose item is null still reaches EditItemRow, which returns at once. In
        // that case only the two spacers remain.
        when (uiState) {
            is EditUiState.LoadingState -> ProgressBar(modifier)
            is EditUiState.ErrorState -> InfoText(uiState.message, modifier)
            is EditUiState.ContentState -> EditItemRow(uiState.item, modifier, onClick = onClick)
        }

        Spacer(modifier = Modifier.height(LocalSurfaceColors.current.spacing))
    }
}
