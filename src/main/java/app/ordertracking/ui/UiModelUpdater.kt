/*
 * Acts as a function from a UI model to a Job. It stores the new model in the Compose state right
 * away, then starts the sheet half-expand call in the given scope.
 */
package app.ordertracking.ui

import androidx.compose.runtime.MutableState
import fr.quarevan.app.ui.module.ordertracking.OrderTrackingUiState as UiModel
import app.viewmodel.StateHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class UiModelUpdater(
    private val coroutineScope: CoroutineScope,
    private val uiModelState: MutableState<UiModel>,
    private val stateHolder: StateHolder
) : (UiModel) -> Job {

    override fun invoke(uiModel: UiModel): Job {
        uiModelState.value = uiModel

        // The returned Job lets the caller wait for the sheet call or cancel it.
        return coroutineScope.launch {
            stateHolder.sheetHalfExpandCoroutine()
        }
    }

}
