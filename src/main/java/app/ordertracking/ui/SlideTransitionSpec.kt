package app.ordertracking.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith

/** Slides the new content in over [durationMillis] and the old content out with the default spring. */
fun SlideTransitionSpec(durationMillis: Int): AnimatedContentTransitionScope<Boolean>.() -> ContentTransform = {
    slideInVertically(
        animationSpec = tween(durationMillis, easing = LinearEasing),
        initialOffsetY = { fullHeight -> fullHeight },
    ) togetherWith slideOutVertically()
}
