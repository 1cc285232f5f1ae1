/*
 * Animates between UI states with AnimatedContent. The supplied transition runs only when the
 * class of the state changes; a change within the same class swaps content with no animation. By
 * default the outgoing content fades out over 90 ms, and the incoming content fades and scales in
 * over 220 ms after a 90 ms delay, so the two never overlap.
 */
package app.compose.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

val stateContentTransform: ContentTransform = run {
    // The enter starts at 90 ms, just as the 90 ms exit finishes, and runs to 310 ms.
    val enter =
        fadeIn(animationSpec = tween(220, delayMillis = 90)) + scaleIn(
            animationSpec = tween(220, delayMillis = 90)
        )
    val exit = fadeOut(animationSpec = tween(90))
    enter togetherWith exit
}

/**
 * Same-class case: no enter and no exit animation, so the new content replaces the old one at
 * once.
 */
private val sameTypeTransform: AnimatedContentTransitionScope<Any>.() -> ContentTransform = {
    EnterTransition.None togetherWith ExitTransition.None
}

@Composable
fun animateStateContent(
    state: Any,
    modifier: Modifier = Modifier,
    transitionSpec: AnimatedContentTransitionScope<Any>.() -> ContentTransform = { stateContentTransform },
    contentAlignment: Alignment = Alignment.TopStart,
    content: @Composable AnimatedContentScope.(targetState: Any) -> Unit
) {
    // The given transition is only used when the state's class differs from the previous state's
    // class. Types are compared by JVM class name, so two instances of one class count as the same type.
    AnimatedContent(
        targetState = state,
        modifier = modifier,
        transitionSpec = {
            if (initialState.javaClass.name != targetState.javaClass.name) transitionSpec() else sameTypeTransform()
        },
        contentAlignment = contentAlignment
    ) {
        // Called for every state on screen, so during a transition it runs for both the outgoing
        // state and the incoming state.
        content(it)
    }
}
