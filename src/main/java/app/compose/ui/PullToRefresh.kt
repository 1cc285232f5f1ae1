/*
 * Wraps caller content in a full-size box that reacts to a pull-down gesture by calling onRefresh.
 * While the caller-supplied refreshing flag is true, an indicator shows at the top center. The
 * caller owns that flag and must set it back to false when the refresh ends; otherwise the
 * indicator stays on screen.
 */
package app.compose.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.colors.ThemeHost

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PullToRefresh(
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    refreshing: Boolean = false,
    content: @Composable () -> Unit
) {
    Column(
        modifier = modifier.fillMaxSize()
    ) {
        // The state is remembered across recompositions and is given the current flag and callback
        // on each pass.
        val pullRefreshState = rememberPullRefreshState(
            refreshing = refreshing,
            onRefresh = onRefresh
        )
        Box(
            modifier = Modifier.fillMaxSize()
                .pullRefresh(pullRefreshState)
        ) {
            // Content is drawn first, so the indicator that follows sits above it in the Box.
            content()
            // With scale set to false, the indicator keeps its size while it is pulled. Its colors
            // come from the theme's surface and onPrimary values.
            PullRefreshIndicator(
                refreshing = refreshing,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter),
                backgroundColor = ThemeHost.LocalThemeColors.current.surface,
                contentColor = ThemeHost.LocalThemeColors.current.onPrimary,
                scale = false
            )
        }
    }
}
