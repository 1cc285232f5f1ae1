package app.viewmodel

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

/** Holds the tracking sheet's [sheetState], which a new model of the sheet opens half-way. */
@OptIn(ExperimentalMaterialApi::class)
class StateHolder(val sheetState: ModalBottomSheetState) {

    /** Opens the sheet half-way (its first stop when it has one). */
    suspend fun sheetHalfExpandCoroutine() = sheetState.show()
}
