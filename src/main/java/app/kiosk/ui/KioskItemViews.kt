/*
 * Draws one kiosk item as a card: a fixed-size image with a status overlay, then a title and a
 * caption. KioskItemCard lays out the column and hands the image area to KioskItemImage. That
 * function picks an overlay from the item's status and wraps it in KioskItemFrame. Clicks on the
 * image pass the item's type to onItemClick, while the loading overlay passes the whole item to
 * read.
 */
package app.kiosk.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import uimodel.DisplayItem
import uimodel.ItemStatus
import text.BodyText
import components.CaptionText
import app.colors.ThemeHost.LocalSurfaceColors as LocalAppDimensions
import app.colors.ThemeHost.LocalThemeColors
import coil.compose.rememberAsyncImagePainter

/**
 * Centers content in a 50dp square on a translucent black backdrop with 4dp rounded corners; the
 * caller's modifier is applied before the size and background.
 */
@Composable
fun KioskItemFrame(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    Box(
        modifier = modifier
            .size(50.dp)
            .background(Color(0x99000000), RoundedCornerShape(4.dp)),
        contentAlignment = Alignment.Center
    ) {
        content()
    }
}

@Composable
fun KioskItemImage(
    kioskItem: DisplayItem,
    read: (DisplayItem) -> Unit,
    onItemClick: (Int) -> Unit
) {
    // The overlay is declared after the image, so inside the Box it is drawn on top of the image.
    Box(
        modifier = Modifier.size(120.dp, 156.dp),
        contentAlignment = Alignment.Center
    ) {
        // Item image
        Image(
            rememberAsyncImagePainter(kioskItem.image),
            null,
            modifier = Modifier.fillMaxSize().clickable {  onItemClick(kioskItem.type)  }
        )

        // Overlay that reflects the item's current status
        when (val status = kioskItem.status) {
            is ItemStatus.LoadingStatus ->
                KioskItemFrame(
                    Modifier.clickable {  read(kioskItem)  },
                    ButtonStyleConstants.ButtonLabel
                )
            is ItemStatus.ProgressStatus -> {
                val progress = remember { mutableFloatStateOf(0f) }
                // The division turns a 0–100 percent into the indicator's 0–1 fraction, so percent
                // 45 becomes 0.45f; the remembered state is rewritten on every recomposition of
                // this branch.
                progress.floatValue = (status.percent / 100f).toFloat()
                KioskItemFrame {
                    CircularProgressIndicator(
                        progress = progress.floatValue,
                        color = Color(0x99FFFFFF),
                        strokeWidth = 20.dp
                    )
                }
            }
            is ItemStatus.WarningStatus ->
                KioskItemFrame(
                    content = ButtonStyleConstants.WarningIcon
                )
            is ItemStatus.IdleStatus -> {

            }
        }

    }
}

/**
 * Stacks the image, title and subtitle from the top, aligned to the start edge.
 */
@Composable
fun KioskItemCard(
    kioskItem: DisplayItem,
    read: (DisplayItem) -> Unit,
    onItemClick: (Int) -> Unit
) {
    // Padding is 20dp above and 20dp at the end, with none at the start or bottom.
    Column(
        modifier = Modifier.padding(0.dp, 20.dp, 20.dp, 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Both callbacks pass through unchanged, and the card adds no click handling of its own.
        KioskItemImage(
            kioskItem,
            read,
            onItemClick
        )

        // Title
        BodyText(
            color = LocalThemeColors.current.textPrimary,
            modifier = Modifier.padding(vertical = LocalAppDimensions.current.spacing),
            text = kioskItem.title
        )

        // Description
        CaptionText(
            color = LocalThemeColors.current.textSecondary,
            text = kioskItem.subtitle
        )
    }
}
