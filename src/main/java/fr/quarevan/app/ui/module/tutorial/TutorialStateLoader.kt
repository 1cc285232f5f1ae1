/*
 * Loads a tutorial screen's state: it reads the required navigation argument from the view model's
 * saved state, failing fast if it is absent, of an unusable type or null. It then gets a tutorial
 * flow and a startup-tutorial flow from two interactors, and starts the sections loop on the
 * tutorial flow. Finally it collects both flows combined, marking the tutorial as shown when it is
 * the startup tutorial and reducing the view state. Because `collect` suspends while the flows
 * stay active, `load` does not return until they complete or the caller is cancelled.
 */
package fr.quarevan.app.ui.module.tutorial

import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import java.io.Serializable
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.util.requireValue
import daltaren.RecapStateUpdater
import tutorialdata.TutorialParam
import tutorial.TutorialSectionsLoop

object TutorialStateLoader {
    suspend fun load(viewModel: TutorialViewModel) {
        val savedStateHandle = viewModel.savedStateHandle
        if (!savedStateHandle.contains("args")) {
            throw IllegalArgumentException(
                "Required argument \"args\" is missing and does not have an android:defaultValue",
            )
        }
        // This check depends only on the `TutorialArgs` type, not on the stored value, so it gives
        // the same result on every call.
        if (!Parcelable::class.java.isAssignableFrom(TutorialArgs::class.java) &&
            !Serializable::class.java.isAssignableFrom(TutorialArgs::class.java)
        ) {
            throw UnsupportedOperationException(
                TutorialArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",
            )
        }
        val args: TutorialArgs = savedStateHandle.get<TutorialArgs>("args")
            ?: throw IllegalArgumentException(
                "Argument \"args\" is marked as non-null but was passed a null value",
            )

        val tutorialStateFlow = viewModel.observeTutorialInteractor.execute(
            TutorialParam(args.id),
        ).requireValue()
        val startupTutorialFlow = viewModel.requireStartupTutorialFlowInteractor.execute(Unit).requireValue()

        // The loop is launched before `collect`, because `collect` suspends and code after it
        // would not run while the flows are live. Launching in `viewModelScope` also keeps the
        // loop independent of the caller's cancellation.
        viewModel.viewModelScope.launch {
            TutorialSectionsLoop(tutorialStateFlow, viewModel)(this)
        }

        // `combine` emits only once both flows have emitted, then again on every emission of
        // either flow, using the latest value of each. A matching id can therefore trigger marking
        // more than once.
        tutorialStateFlow.combine(startupTutorialFlow) { item, startupTutorial ->
            item to startupTutorial
        }.collect { (tutorial, startupTutorial) ->
            if (tutorial.id == startupTutorial.id) {
                // Launched separately so that marking the tutorial does not delay the state
                // reduction below.
                viewModel.viewModelScope.launch {
                    viewModel.markTutorialAsShown.execute(Unit)
                }
            }

            // The cast throws `ClassCastException` if the updater returns any other state type.
            with(viewModel) { state.reduceState { RecapStateUpdater(tutorial, 1)(this) as TutorialViewModel.TutorialState } }
        }
    }
}
