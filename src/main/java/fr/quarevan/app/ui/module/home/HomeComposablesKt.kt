/*
 * Draws the home screen's loyalty banner: a text banner that slides and expands in, followed by a
 * square block in the level's colour that fades in. LoyaltyBanner owns two MutableTransitionState
 * flags, both starting false, and a one-time LaunchedEffect passes them to BannerVisibilityLambda.
 * That function turns the block on and, for delayed models, shows the text for five seconds before
 * hiding it. While the text is targeted visible, the block's start corners animate to square so it
 * joins the text. Once the text has fully hidden, the row gains start padding.
 */
package fr.quarevan.app.ui.module.home

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.colors.ThemeHost.LocalThemeColors as LocalAppColors
import app.colors.ThemeHost.LocalSurfaceColors
import app.ui.color.getLevelColorOrNull
import text.BodyText
import java.time.Duration

@Composable
fun AnimatedBanner(
  label: String,
  elevation: Dp,
  visibilityState: MutableTransitionState<Boolean>,
  modifier: Modifier = Modifier
) {
  // Entering runs slide, expand and fade together over 1500 ms each; exiting uses the default
  // specs.
  AnimatedVisibility(
      visibleState = visibilityState,
      modifier = modifier,
      enter =
      slideInHorizontally(animationSpec = tween(1500)) +
          expandHorizontally(animationSpec = tween(1500)) +
          fadeIn(animationSpec = tween(1500)),
      exit = slideOutHorizontally() + shrinkHorizontally() + fadeOut()) {
    // The returned content is invoked with this AnimatedVisibilityScope as receiver, and the
    // height is passed as a raw dp float.
    app.home.AnimatedVisibilityContent(label, elevation.value)(this)
  }
}

@Composable
fun LoyaltyBanner(
  uiModel: HomeUiModel.LoyaltyUiModel,
  onLoyaltyBanner: () -> Unit,
  modifier: Modifier = Modifier
) {
  // If the level has no colour, nothing is drawn and no effect is launched.
  val levelColor = uiModel.level.getLevelColorOrNull() ?: return

  // Both flags are remembered so they survive recomposition; starting at false lets the enter
  // animations run once targets flip to true.
  val startBannerVisibleState = remember { MutableTransitionState(false) }
  val endBannerVisibleState = remember { MutableTransitionState(false) }
  // The text banner is fully hidden and no longer animating.
  val isTextBannerHidden = endBannerVisibleState.isIdle && !endBannerVisibleState.targetState
  val surface = LocalSurfaceColors.current
  // The start corners go square as soon as the text is targeted visible, and return to half the
  // theme radius when it is targeted hidden; a 16dp radius gives 8dp.
  val startCornersShapeSize = animateDpAsState(
      targetValue = if (endBannerVisibleState.targetState) 0.dp else surface.cornerRadius / 2,
      label = "startCornersShapeSizeAnimation")

  // Because isTextBannerHidden also needs the transition to be idle, the padding stays at 0 during
  // the exit animation and animates to 16dp only afterwards.
  val textStartPadding by animateDpAsState(
      targetValue = if (isTextBannerHidden) 16.dp else 0.dp,
      label = "startPaddingAnimation")
  val levelString = stringResource(2132017272)
  // The same height is passed as elevation, which the container uses as its size, so the block is
  // a 40dp square.
  val bannerHeight = 40.dp

  Row(
      modifier =
      modifier
          .padding(start = textStartPadding)
          .height(bannerHeight)
          .clickable(onClick = onLoyaltyBanner)
          .semantics { contentDescription = levelString }) {
    AnimatedBanner(
        label = uiModel.label,
        elevation = bannerHeight,
        visibilityState = endBannerVisibleState)
    // Placed after the text in the Row, so the block sits at the text's end edge.
    AnimatedBannerContainer(
        visibilityState = startBannerVisibleState,
        startCornerSize = startCornersShapeSize.value,
        endCornerSize = surface.cornerRadius / 2,
        elevation = bannerHeight,
        backgroundColor = levelColor)
  }

  val bannerDuration = Duration.ofSeconds(5)
  // The Unit key runs the effect once per entry into composition; later uiModel changes do not
  // restart it.
  LaunchedEffect(Unit) {
    BannerVisibilityLambda(
        startBannerVisibleState = startBannerVisibleState,
        uiModel = uiModel,
        endBannerVisibleState = endBannerVisibleState,
        bannerDuration = bannerDuration)
  }
}

@Composable
fun AnimatedBannerContainer(
  visibilityState: MutableTransitionState<Boolean>,
  startCornerSize: Dp,
  endCornerSize: Dp,
  elevation: Dp,
  backgroundColor: Color,
  modifier: Modifier = Modifier
) {
  AnimatedVisibility(visibleState = visibilityState, enter = fadeIn(animationSpec = tween(1500))) {
    // The end corners stay at the value passed in, while only the start corners follow the
    // animation.
    Box(
        modifier =
        modifier
            .size(elevation)
            .background(
                color = backgroundColor,
                shape =
                RoundedCornerShape(
                    topStart = startCornerSize,
                    bottomStart = startCornerSize,
                    topEnd = endCornerSize,
                    bottomEnd = endCornerSize)))
  }
}

@Composable
fun BannerText(label: String, elevation: Dp, modifier: Modifier = Modifier) {
  Box(
      modifier = modifier.height(elevation).background(LocalAppColors.current.surface),
      contentAlignment = Alignment.TopStart) {
    // align(Center) overrides the Box's TopStart alignment for the text.
    BodyText(
        text = label,
        modifier = Modifier.align(Alignment.Center).padding(horizontal = 8.dp),
        color = LocalAppColors.current.onSurface,
        textAlign = TextAlign.Center)
  }
}
