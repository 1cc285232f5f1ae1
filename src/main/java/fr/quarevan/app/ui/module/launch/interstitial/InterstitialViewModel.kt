package fr.quarevan.app.ui.module.launch.interstitial

import androidx.lifecycle.viewModelScope
import app.di.providers4.ProviderResult
import app.log.Logger
import app.model.WarningInterstitial
import app.partner.WarningInterstitialRepository
import base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The launch interstitial: loads the warning to show ([state]; [ProviderResult.Empty] when none
 * is due), counts its display once, and turns the user's actions into [Effect]s for its screen.
 */
class InterstitialViewModel(
    logger: Logger,
    private val warningInterstitialRepository: WarningInterstitialRepository,
) : BaseViewModel<InterstitialActions, InterstitialViewModel.Effect>(logger) {

    /** What the screen does for the view model. */
    sealed class Effect {
        /** Opens [url] in the browser, then leaves the interstitial for the next screen. */
        data class OpenLink(val url: String) : Effect()

        /** Leaves the interstitial for the next screen. */
        data object Close : Effect()
    }

    private val mutableState = MutableStateFlow<ProviderResult?>(null)

    /** The warning to show; null while it loads. */
    val state: StateFlow<ProviderResult?> = mutableState

    /** Whether the display of the shown warning has been counted. */
    private var displayRecorded = false

    init {
        viewModelScope.launch {
            mutableState.value = warningInterstitialRepository.getInterstitialToDisplay()
                ?.let { ProviderResult.Loaded(it) }
                ?: ProviderResult.Empty
        }
    }

    /** Counts the display of [interstitial], once for this screen. */
    suspend fun onDisplayed(interstitial: WarningInterstitial) {
        if (displayRecorded) return
        displayRecorded = true
        warningInterstitialRepository.markDisplayed(interstitial)
    }

    fun dispatch(action: InterstitialActions) {
        when (action) {
            InterstitialActions.Actions, InterstitialActions.Dismiss -> navigate(Effect.Close)
            // The link opens and the interstitial closes; without a link it only closes.
            is InterstitialActions.Url -> navigate(action.url?.let { Effect.OpenLink(it) } ?: Effect.Close)
            is InterstitialActions.SkipForever -> viewModelScope.launch {
                warningInterstitialRepository.skipForever(action.id)
                navigate(Effect.Close)
            }
        }
    }
}
