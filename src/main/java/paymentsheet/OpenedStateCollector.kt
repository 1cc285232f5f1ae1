package paymentsheet

import R.q0_2
import bottomsheet.BottomSheetValue

// Reports whether the bottom sheet is currently opened.
internal class OpenedStateCollector(private val onOpenedChange: (Boolean) -> Unit, private val stateFlow: q0_2<BottomSheetValue>) {
    /**
     * Reads the current value once per call; any value other than Opened reports false.
     */
    suspend fun collect() {
        val isOpened = stateFlow.value == BottomSheetValue.Opened
        onOpenedChange(isOpened)
    }
}
