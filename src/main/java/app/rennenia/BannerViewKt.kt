/*
 * Renders a full-width interstitial banner in Compose from an InterstitialUiModel and sends user
 * events back to the caller through callbacks. Banner pads its content below the status bar and
 * fills SlotLayout's four slots: an optional timed progress bar, a top bar with a close button,
 * the header content and the action buttons. Header chooses between an image-only layout and a
 * stacked title, image and body layout, based on which model fields are null. Notification is
 * Banner given a modified copy of the model.
 */
@file:JvmName("BannerViewKt")

package app.rennenia

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import appbar.AppBar
import app.buttons.PrimaryButton
import app.buttons.SecondaryButton
import image.NetworkImage
import progress.ProgressIndicator
import spacer.LargeSpacer
import spacer.MediumSpacer
import spacer.SmallSpacer
import text.BodyText
import text.TitleText
import theme.AppTheme
import java.net.URL
import java.time.Duration

/**
 * The skip button appears only when showSkip is set. The primary button appears only when the
 * model has both an actionUrl and an actionTitle, so with neither the column is empty. The primary
 * button passes the whole model back through onAction, not just the URL.
 */
@Composable
internal fun ActionButtons(
    uiModel: InterstitialUiModel,
    onSkipForever: () -> Unit,
    onAction: (InterstitialUiModel) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (uiModel.showSkip) {
            SecondaryButton(
                text = stringResource(id = 2132018151),
                onClick = onSkipForever,
            )
        }
        if (uiModel.actionUrl != null) {
            val actionText = uiModel.actionTitle
            if (actionText != null) {
                PrimaryButton(
                    text = actionText,
                    modifier = Modifier.fillMaxWidth(),
                    onClick = { onAction(uiModel) },
                )
            }
        }
    }
}

@Composable
internal fun BoxScope.Header(
    title: String?,
    imageUrl: URL?,
    altText: String?,
    body: String?,
    modifier: Modifier = Modifier,
) {
    when {
        // This is the image-only case: with no title and no body, the image is drawn full width
        // without the fixed 220dp height that Content uses. Any other mix, including all fields
        // null, goes to Content, which then shows only its spacer.
        title == null && body == null && imageUrl != null ->
            RemoteImage(imageUrl, altText, modifier)
        else ->
            Content(title, imageUrl, altText, body, modifier)
    }
}

@Composable
internal fun RemoteImage(
    imageUrl: URL,
    altText: String?,
    modifier: Modifier = Modifier
) {
    NetworkImage(
        imageUrl,
        altText,
        modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(size = 16.dp)),
    )
}

@Composable
internal fun BoxScope.Content(
    title: String?,
    imageUrl: URL?,
    altText: String?,
    body: String?,
    modifier: Modifier = Modifier
) {
    // align is available because Content extends BoxScope. Inside the weighted Box in SlotLayout,
    // it centres the stack in the space between the top bar and the buttons.
    Column(
        modifier = modifier.align(Alignment.Center),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (title != null) {
            TitleText(
                text = title,
                color = AppTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
            )
        }
        // The spacers above and below the image are added only with it. The LargeSpacer after this
        // block is always present, even when there is no body.
        if (imageUrl != null) {
            SmallSpacer()
            NetworkImage(
                imageUrl,
                altText,
                Modifier
                    .height(220.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(size = 16.dp)),
            )
            MediumSpacer()
        }
        LargeSpacer()
        if (body != null) {
            BodyText(
                text = body,
                color = AppTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
            )
        }
    }
}

@Composable
internal fun AnimatedProgressBar(
    duration: Duration,
    onAnimationUpdated: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The flag is held in remember so it stays true across recompositions, and the bar runs only
    // once each time this composable enters composition.
    var shouldAnimateProgress by remember { mutableStateOf(false) }

    // The linear tween moves the value at a steady rate. For example, a 5 second duration gives
    // 5000 ms and a value of 0.5 after 2.5 seconds. finishedListener fires when the value reaches
    // its target, calling onAnimationUpdated, which Banner wires to onTimerEnd.
    val state = animateFloatAsState(
        targetValue = if (shouldAnimateProgress) 1f else 0f,
        finishedListener = { onAnimationUpdated() },
        animationSpec = tween(
            durationMillis = duration.toMillis().toInt(),
            easing = LinearEasing
        ),
        label = "animateBarProgress",
    )

    // Flipping the target once starts the animation from 0 to 1 on first composition.
    LaunchedEffect(Unit) {
        shouldAnimateProgress = true
    }

    // Square corners and fillMaxWidth make the bar a flat strip, with the filled part in the
    // background colour over the muted track.
    ProgressIndicator(
        state.value,
        modifier.fillMaxWidth(),
        RoundedCornerShape(size = 0.dp),
        color = AppTheme.colors.background,
        trackColor = AppTheme.colors.muted,
    )
}

@Composable
internal fun Banner(
    uiModel: InterstitialUiModel,
    onClose: () -> Unit,
    onAction: (InterstitialUiModel) -> Unit,
    onSkipForever: (InterstitialUiModel) -> Unit,
    onTimerEnd: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.background)
            .padding(top = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()),
    ) {
        SlotLayout(
            progress = {
                uiModel.duration?.let { AnimatedProgressBar(it, onTimerEnd) }
            },
            header = {
                TopBar(onClose)
            },
            body = {
                Header(uiModel.title, uiModel.imageUrl, uiModel.imageAlternativeText, uiModel.body)
            },
            button = {
                ActionButtons(uiModel, { onSkipForever(uiModel) }, onAction)
            },
        )
    }
}

@Composable
internal fun SlotLayout(
    progress: @Composable () -> Unit,
    header: @Composable () -> Unit,
    body: @Composable BoxScope.() -> Unit,
    button: @Composable () -> Unit,
) {
    Column {
        // progress sits outside the padded column, so the bar spans the full width while the rest
        // of the content is inset.
        progress()
        // weight(1f) gives the padded column all the height left after the progress bar.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(
                    horizontal = AppTheme.dimensions.horizontalPadding,
                    vertical = AppTheme.dimensions.verticalPadding,
                )
        ) {
            Column {
                header()
                // The body takes all the space left between the header and the button.
                Box(modifier = Modifier.weight(1f)) {
                    body()
                }
                button()
            }
        }
    }
}

@Composable
internal fun TopBar(onClose: () -> Unit, modifier: Modifier = Modifier) {
    // AppBar gets empty content for its first two slots and the close icon button as its third, at
    // the theme's top bar height.
    AppBar(
        {},
        {},
        {
            IconButton(onClick = onClose) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null,
                )
            }
        },
        AppTheme.dimensions.topBarHeight,
        modifier,
    )
}

/** The interstitial as a notification: no timer and no "skip forever" (ContentWrapper). */
@Composable
internal fun Notification(
    uiModel: InterstitialUiModel,
    onClose: () -> Unit,
    onAction: (InterstitialUiModel) -> Unit,
    modifier: Modifier,
) {
    // Clearing duration removes the progress bar and clearing showSkip removes the skip button, so
    // the empty skip and timer callbacks passed here are never invoked.
    Banner(uiModel.copy(duration = null, showSkip = false), onClose, onAction, {}, {}, modifier)
}
