/*
 * Builds a card surface showing an uppercased one-line label, a title and an optional illustration
 * side by side, with an optional circular action button laid over the top-right corner. Whether
 * the card is clickable comes from uiModel.clickBehavior: either always, or only after text layout
 * reports that the label or title visually overflows. The onTextLayout callbacks write those
 * overflow results into remembered state, and the recomposition that follows re-evaluates the
 * click modifier.
 */
package cards

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import imageloading.RemoteImage
import spacing.VerticalSpacer
import app.colors.ThemeHost.LocalThemeColors as LocalAppColors
import text.LabelText
import text.TitleText

import java.util.Locale

@Composable
fun IconActionButton(
    actionClicked: () -> Unit,
    modifier: Modifier,
) {
    // Clickable is applied to the 30dp box, so the whole circle is the tap target.
    Box(
        modifier = modifier
            .size(30.dp)
            .background(LocalAppColors.current.surface, CircleShape)
            .clickable(onClick = actionClicked)
    ) {
        // The icon is centred at 17dp and tinted onSurface to stand out against the
        // surface-coloured circle.
        Icon(
            painter = painterResource(2131232348),
            contentDescription = stringResource(2132018016),
            modifier = Modifier.size(17.dp).align(Alignment.Center),
            tint = LocalAppColors.current.onSurface
        )
    }
}

@Composable
fun CardContent(
    uiModel: CardUiModel,
    onCardClicked: () -> Unit,
    modifier: Modifier,
    actionClicked: (() -> Unit)? = null
) {
    // isProcessing tracks the label's overflow and state tracks the title's; both start false, so
    // a WhenOverflowing card stays unclickable until a layout pass reports overflow.
    var isProcessing = remember { mutableStateOf(false) }
    var state = remember { mutableStateOf(false) }

    val content = when (uiModel.clickBehavior) {
        CardUiModel.ClickBehavior.Always -> Modifier.clickable(onClick = onCardClicked)
        // Clickable only once one of the texts does not fit
        CardUiModel.ClickBehavior.WhenOverflowing ->
            if (isProcessing.value || state.value) {
                Modifier.clickable(onClick = onCardClicked)
            } else {
                Modifier
            }
    }
    // Merging descendants before adding the click modifier makes the texts read as one
    // accessibility node; the Int passed to RoundedCornerShape is a percentage of the size.
    Surface(
        modifier = modifier.semantics(mergeDescendants = true) {}.then(content),
        shape = RoundedCornerShape(15),
        color = LocalAppColors.current.surface,
        elevation = 4.dp
    ) {
        Box {
            Row {
                // weight with fill = false lets the text column shrink below its share, leaving
                // the rest of the row's width to the illustration.
                Column(
                    modifier = Modifier
                        .weight(1f, fill = false)
                        .padding(16.dp)
                ) {
                    // Locale.ROOT keeps the uppercasing independent of the device locale, and
                    // maxLines = 1 means any label longer than the width sets the overflow flag.
                    LabelText(
                        text = uiModel.label.uppercase(Locale.ROOT),
                        color = LocalAppColors.current.onSurface,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        onTextLayout = { isProcessing.value = it.hasVisualOverflow }
                    )
                    // Without maxLines the title wraps, so its flag is set mainly when the
                    // available height cuts the text off.
                    TitleText(
                        text = uiModel.title,
                        color = LocalAppColors.current.onSurface,
                        fontSize = 18.sp,
                        overflow = TextOverflow.Ellipsis,
                        onTextLayout = { state.value = it.hasVisualOverflow }
                    )
                    VerticalSpacer(null)
                }
                // FillBounds stretches the bitmap to the row height without keeping its aspect
                // ratio; with no illustration only the text column is shown.
                when (val illustration = uiModel.illustration) {
                    is CardUiModel.Illustration.Local -> Image(
                        bitmap = ImageBitmap.imageResource(illustration.resId),
                        contentDescription = null,
                        modifier = Modifier.fillMaxHeight(),
                        contentScale = ContentScale.FillBounds
                    )
                    is CardUiModel.Illustration.Remote -> RemoteImage(
                        url = illustration.url,
                        contentDescription = null,
                        modifier = Modifier.fillMaxHeight(),
                        placeholder = 0
                    )
                    null -> Unit
                }
            }
            // Drawn after the Row inside the Box, so the button sits on top of the content, inset
            // 4dp from the top-right corner.
            if (actionClicked != null) {
                IconActionButton(
                    actionClicked,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(4.dp)
                )
            }
        }
    }
}
