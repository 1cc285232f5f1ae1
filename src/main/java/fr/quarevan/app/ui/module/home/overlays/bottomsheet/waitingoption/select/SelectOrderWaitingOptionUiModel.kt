/*
 * Holds the texts, color attribute ids and selection flags that the waiting-option bottom sheet
 * shows for its two choices.
 */
package fr.quarevan.app.ui.module.home.overlays.bottomsheet.waitingoption.select

data class SelectOrderWaitingOptionUiModel(
    val title: String?,
    val description: String?,
    val firstOption: WaitingOption,
    val secondOption: WaitingOption
) {
    data class WaitingOption(
        val title: String,
        val value: String,
        val labelColor: Int,
        val valueColor: Int,
        val isOptionSelected: Boolean
    )
}
