/*
 * Lists the events the tutorial pager sends to the view model's onAction, some carrying a page
 * index.
 */
package fr.quarevan.app.ui.module.tutorial

sealed class TutorialAction {
  object OnUserInteractionStarted : TutorialAction()
  object OnUserInteractionEnded : TutorialAction()
  data class OnIndicatorSelected(val index: Int) : TutorialAction()
  data class UpdateCurrentPage(val currentPageIndex: Int) : TutorialAction()
  data class OnUserScroll(val index: Int) : TutorialAction()
}
