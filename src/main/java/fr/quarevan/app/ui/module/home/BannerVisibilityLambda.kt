package fr.quarevan.app.ui.module.home

import androidx.compose.animation.core.MutableTransitionState
import kotlinx.coroutines.delay
import java.time.Duration

/**
 * Shows the level badge at once and, when [HomeUiModel.LoyaltyUiModel.isDelayed] is set,
 * shows the text banner for [bannerDuration] before hiding it again.
 */
suspend fun BannerVisibilityLambda(
    startBannerVisibleState: MutableTransitionState<Boolean>,
    uiModel: HomeUiModel.LoyaltyUiModel,
    endBannerVisibleState: MutableTransitionState<Boolean>,
    bannerDuration: Duration,
) {
    startBannerVisibleState.targetState = true
    if (uiModel.isDelayed) {
        endBannerVisibleState.targetState = true
        delay(bannerDuration.toMillis())
        // Runs only if the wait completes; if the effect is cancelled during the delay, the text
        // banner keeps a visible target.
        endBannerVisibleState.targetState = false
    }
}
