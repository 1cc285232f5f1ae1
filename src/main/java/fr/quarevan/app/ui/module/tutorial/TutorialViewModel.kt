/*
 * Drives an auto-advancing tutorial pager. TutorialStateLoader fills the state, and a
 * TutorialTimer counts down each page. Every change goes through reduceState, which replaces state
 * and publishes a fresh TutorialUiModel. When the countdown reaches zero, the next page becomes
 * the target. The UI then confirms the page it shows through UpdateCurrentPage, which restarts the
 * countdown at 2000. User touches pause and resume the timer.
 */
package fr.quarevan.app.ui.module.tutorial

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import domain.MarkTutorialAsShown
import domain.ObserveTutorialInteractor
import domain.RequireStartupTutorialFlowInteractor
import app.tutorial.TutorialItem
import event.AddressListEvent
import java.time.Duration
import kotlinx.coroutines.launch
import app.log.Logger
import monitoring.Monitor
import tutorial.PagerInteractionType
import tutorial.TutorialTimer
import tutorial.TutorialUiModel
import base.BaseViewModel

/**
 * Tutorial screen view model
 */
class TutorialViewModel @AssistedInject constructor(
  @Assisted val savedStateHandle: SavedStateHandle,
  val markTutorialAsShown: MarkTutorialAsShown,
  private val uiMapper: TutorialUiMapper,
  val monitor: Monitor,
  val observeTutorialInteractor: ObserveTutorialInteractor,
  val requireStartupTutorialFlowInteractor: RequireStartupTutorialFlowInteractor,
  logger: Logger,
) : BaseViewModel<TutorialAction, AddressListEvent>(logger) {

  @AssistedFactory
  fun interface TutorialViewModelFactory {
    fun create(savedStateHandle: SavedStateHandle): TutorialViewModel
  }

  private val mutableUiState: MutableLiveData<TutorialUiModel> =
    MutableLiveData<TutorialUiModel>()
  val uiState: LiveData<TutorialUiModel> = mutableUiState

  /**
   * Because the timer runs in viewModelScope, its work stops when the view model is cleared.
   */
  private val timers = TutorialTimer(viewModelScope)

  /**
   * Replace this only through reduceState; otherwise uiState no longer matches it.
   */
  var state = TutorialState()

  init {

    viewModelScope.launch {
      // The loader receives the view model itself and runs alongside the timer collectors below.
      TutorialStateLoader.load(this@TutorialViewModel)
    }
    viewModelScope.launch {
      timers.progress.collect { value ->
        // The countdown of the current page has elapsed
        if (value == 0L) {
          // Example: the countdown hits 0 while page 2 is displayed, so the target becomes 3, and
          // the pager is expected to answer with UpdateCurrentPage(3).
          state.reduceState { copy(targetPageIndex = currentDisplayingPageIndex + 1) }
        }
      }
    }

    viewModelScope.launch {
      timers.progressFlow.collect { value ->
        state.reduceState { copy(progress = value) }
      }
    }

    // The countdown starts at construction, possibly before the loader has produced any pages.
    timers.isRunning = true
  }

  fun onAction(action: TutorialAction) {
    when (action) {
      is TutorialAction.UpdateCurrentPage -> {
        state.reduceState { copy(currentDisplayingPageIndex = action.currentPageIndex) }
        // The timer is stopped before the reset, so the countdown restarts cleanly from 2000 for
        // the newly displayed page.
        timers.isRunning = false
        // Restart the page countdown
        timers.progress.value = 2000L
        timers.isRunning = true
      }

      is TutorialAction.OnIndicatorSelected -> {
        // A tapped indicator resets the countdown but leaves the timer stopped. It resumes only
        // when UpdateCurrentPage reports the new page or the interaction ends.
        timers.isRunning = false
        timers.progress.value = 2000L
        state.reduceState { copy(targetPageIndex = action.index) }
      }

      is TutorialAction.OnUserScroll -> {
        // A scroll that lands on the page already displayed changes nothing.
        if (action.index != state.currentDisplayingPageIndex) {
          timers.isRunning = false
          state.reduceState { copy(targetPageIndex = action.index) }
          timers.isRunning = false
          timers.progress.value = 2000L
          timers.isRunning = true
        }
      }

      is TutorialAction.OnUserInteractionEnded -> timers.isRunning = true
      is TutorialAction.OnUserInteractionStarted -> timers.isRunning = false
    }
  }

  /**
   * Applies function to the receiver, which at every call site is the current state, then stores
   * the result and republishes it. Setting LiveData.value must happen on the main thread.
   */
  fun TutorialState.reduceState(function: TutorialState.() -> TutorialState) {
    val newState = function()
    state = newState
    val pages = newState.pages
    val currentPageIndex = newState.currentDisplayingPageIndex
    // Example: with 3 pages and current index 1, nextPageIndex is 2; with current index 2, 3 is
    // not below 3, so nextPageIndex is null.
    mutableUiState.value = TutorialUiModel(
      pages = pages,
      currentDisplayingPageIndex = currentPageIndex,
      targetedPageIndex = newState.targetPageIndex,
      pagerInteractionType = newState.pagerInteractionType,
      progress = newState.progress,
      progressIntervalDuration = Duration.ofMillis(100L),
      nextPageIndex = (currentPageIndex + 1).takeIf { it < pages.size },
    )
  }

  /**
   * A null targetPageIndex means no page change has been requested yet; progress mirrors the
   * timer's progressFlow.
   */
  data class TutorialState(
    val pages: List<TutorialItem.TutorialPicture> = emptyList(),
    val currentDisplayingPageIndex: Int = 0,
    val targetPageIndex: Int? = null,
    val pagerInteractionType: PagerInteractionType = PagerInteractionType.DISPLAYING,
    val progress: Float = 0F,
  )
}
