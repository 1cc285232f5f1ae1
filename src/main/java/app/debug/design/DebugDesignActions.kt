/*
 * Groups the design debug menu's click callbacks into one value passed to the screen and its list.
 */
package app.debug.design

internal data class DebugDesignActions(
    val onColors: () -> Unit,
    val onTextStyles: () -> Unit,
    val onButtons: () -> Unit,
    val onCheckable: () -> Unit,
    val onDialogs: () -> Unit,
    val onForms: () -> Unit,
    val onOrderTrackingProgress: () -> Unit,
    val onChangeTheme: () -> Unit,
)
