/*
 * Supplies the design debug menu's rows as a function over a LazyListScope. Each row is an
 * unselected item whose click runs the matching callback from the actions.
 */
package app.debug.design

import androidx.compose.foundation.lazy.LazyListScope
import app.debug.DebugMenuItem

internal class DebugDesignLazyContent(
    private val actions: DebugDesignActions,
) : (LazyListScope) -> Unit {
    /**
     * Each item call adds one row, so rows appear in this call order, seven in total.
     */
    override fun invoke(scope: LazyListScope) {
        scope.item { DebugMenuItem("COLORS", isSelected = false, onClick = actions.onColors) }
        scope.item { DebugMenuItem("TEXT STYLES", isSelected = false, onClick = actions.onTextStyles) }
        scope.item { DebugMenuItem("BUTTONS", isSelected = false, onClick = actions.onButtons) }
        scope.item { DebugMenuItem("CHECKABLE", isSelected = false, onClick = actions.onCheckable) }
        scope.item { DebugMenuItem("DIALOGS", isSelected = false, onClick = actions.onDialogs) }
        scope.item { DebugMenuItem("FORMS", isSelected = false, onClick = actions.onForms) }
        scope.item {
            DebugMenuItem("ORDER TRACKING PROGRESS", isSelected = false, onClick = actions.onOrderTrackingProgress)
        }
    }
}
