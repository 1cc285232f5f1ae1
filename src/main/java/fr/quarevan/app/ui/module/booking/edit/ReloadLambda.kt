/*
 * Passes one update action to the view model's reference label change handler when invoked.
 */
package fr.quarevan.app.ui.module.booking.edit

private class ReloadLambda(
    private val owner: BrilaNoViewModel,
    private val update: BrilaNoAction.Update
) {
    suspend operator fun invoke() {
        owner.handleReferenceLabelChange(update)
    }
}
