/*
 * Inputs the label edit screen sends to the view model's onAction: category picks, custom label
 * edits, validation, and the two error dismissals.
 */
package fr.quarevan.app.ui.module.user.profile

sealed class EditAccountLabelAction {
	data object OnErrorAcknowledged : EditAccountLabelAction()

	data object OnValidate : EditAccountLabelAction()

	data class OnLabelCategoryChanged(val clickedCategory: ProfileUiState.Content.LabelCategory) : EditAccountLabelAction()

	data class OnCustomLabelChanged(val label: String) : EditAccountLabelAction()

	data object OnUpdateErrorClose : EditAccountLabelAction()
}
