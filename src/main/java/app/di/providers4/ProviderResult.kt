package app.di.providers4

import app.model.WarningInterstitial

/** What the interstitial screen has to show: nothing ([Empty]) or the warning [Loaded.value]. */
sealed class ProviderResult {
    data object Empty : ProviderResult()

    data class Loaded(val value: WarningInterstitial) : ProviderResult()
}
