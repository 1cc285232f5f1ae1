package paymentsheet

import androidx.compose.runtime.MutableState
import bottomsheet.BottomSheetValue

// Reports whether the bottom sheet is currently opened.
internal class OpenedStateCollector(private val onOpenedChange: (Boolean) -> Unit, private val stateFlow: MutableState<BottomSheetValue>) {
    /**
     * Reads the current value once per call; any value other than Opened reports false.
     */
    suspend fun collect() {
        val isOpened = stateFlow.value == BottomSheetValue.Opened
        onOpenedChange(isOpened)
    }
}
