package fr.quarevan.app.ui.module.walkingguide

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.data.api.WalkingGuideApi
import app.log.Logger
import app.model.Environment
import base.BaseViewModel
import guide.WalkingGuide
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The walking guide of the meeting point in [args]: of the BFF's guides, the one that bears the
 * meeting point's id. A failed read, or no guide for that meeting point, shows the error.
 */
class WalkingGuideViewModel(
    val args: WalkingGuideArgs,
    private val walkingGuideApi: WalkingGuideApi,
    private val environment: () -> Environment,
    private val logger: Logger,
) : BaseViewModel<Unit, Unit>(logger) {

    /** Builds the view model of the meeting point whose args the screen was opened with. */
    class Factory(
        private val walkingGuideApi: WalkingGuideApi,
        private val environment: () -> Environment,
        private val logger: Logger,
    ) {
        fun create(handle: SavedStateHandle): WalkingGuideViewModel =
            WalkingGuideViewModel(requireNotNull(handle.get<WalkingGuideArgs>("args")), walkingGuideApi, environment, logger)
    }

    sealed class State {
        object Loading : State()
        data class Loaded(val guide: WalkingGuide) : State()
        object Error : State()
    }

    private val mutableState = MutableStateFlow<State>(State.Loading)
    val state: StateFlow<State> = mutableState

    init {
        viewModelScope.launch {
            val guide = try {
                walkingGuideApi.fetchWalkingGuides(environment()).firstOrNull { it.id == args.meetingPointId }
            } catch (exception: Exception) {
                logger.warn("WalkingGuideViewModel", "walking guides not read", exception)
                null
            }
            mutableState.value = guide?.let { State.Loaded(it) } ?: State.Error
        }
    }
}
