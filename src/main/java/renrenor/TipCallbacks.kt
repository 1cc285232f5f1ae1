package renrenor

import fr.quarevan.app.ui.module.tip.TipState

/** What the tip screen's controls call (TipSheetContent, TipToolbarContent). */
class TipCallbacks(
    val onAmountChange: (String) -> Unit,
    val onSelect: (TipState.Item) -> Unit,
    val onConfirm: () -> Unit,
    val onDismiss: () -> Unit,
    val onReturn: () -> Unit,
    val onDone: () -> Unit,
)
