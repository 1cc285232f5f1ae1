package fr.quarevan.app.ui.module.launch.interstitial

import app.model.WarningId

/** What the interstitial screen reports to its view model. */
sealed class InterstitialActions {
    /** The user closes the interstitial (its close button): skipped this time. */
    data object Actions : InterstitialActions()

    /** The interstitial's timer has run out: it closes on its own. */
    data object Dismiss : InterstitialActions()

    /** The user opens the interstitial's link [url]. */
    data class Url(val url: String?) : InterstitialActions()

    /** The user skips the warning [id] for good. */
    data class SkipForever(val id: WarningId) : InterstitialActions()
}
