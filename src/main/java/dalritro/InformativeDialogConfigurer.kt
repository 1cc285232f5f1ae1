/*
 * Fills an InformativeDialog builder from a Notice.Informative, using the notice's title and
 * message and making the dialog cancelable. Cancel and dismiss always route to the recap fragment
 * and the submit listener. A confirm button is added only when the notice has an action.
 */
package dalritro

import dialog.InformativeDialog
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroFragment
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroViewModel
import notice.Notice

class InformativeDialogConfigurer(
    private val model: Notice.Informative,
    private val fragment: DalriTroFragment,
    private val listener: DalriTroViewModel.SubmitListener,
) : (InformativeDialog.Builder) -> Unit {
    override fun invoke(p1: InformativeDialog.Builder) {
        p1.params.title = model.title
        p1.setMessage(model.message)
        p1.params.cancelable = true
        if (model.hasAction) {
            val u = DalriTroConfirmClickListener(fragment, listener)
            // The button label is a string resource read through the builder's context.
            val string = p1.context.getString(2132018151)
            p1.params.positiveButtonText = string
            p1.params.positiveButtonAction = u
        }
        p1.params.onCancel = DalriTroCancelListener(fragment, listener)
        p1.params.onDismiss = DalriTroDismissListener(fragment, listener)
    }
}
