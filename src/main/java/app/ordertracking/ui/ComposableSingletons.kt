/*
 * Holds composable lambdas as single object-level instances: one wraps LoadingAnimationContent
 * with a given modifier, two show TrackingContentPaddingValues, and three draw nothing.
 */
package app.ordertracking.ui

import B.l_2
import P.J_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object ComposableSingletons {
    /**
     * The caller's modifier goes straight to the animation, so the caller controls its layout.
     */
    internal val loadingBackground: @Composable (Modifier) -> Unit = { backgroundModifier ->
        LoadingAnimationContent(backgroundModifier)
    }
    internal val emptyLoadingLayoutContent: @Composable l_2.() -> Unit = { }
    internal val trackingContent: @Composable () -> Unit = {
        TrackingContentPaddingValues()
    }
    internal val emptyItemContent: @Composable (J_2) -> Unit = { }
    internal val emptyItemPlaceholder: @Composable (J_2) -> Unit = { }
    /**
     * Same body as trackingContent, but a separate instance.
     */
    internal val fallbackTrackingContent: @Composable () -> Unit = {
        TrackingContentPaddingValues()
    }
}
