/*
 * The support tutorial screen's state, holding its cells in display order.
 */
package app.support.tutorial

data class SupportTutorialUiModel(val tutorialCells: List<TutorialCell>)
