/*
 * Configures an error dialog builder with the error model's message as its text. Clicks on the
 * neutral button go to RecapErrorActionListener with the fragment, and the positive button has no
 * listener.
 */
package dalritro

import app.error.GenericErrorUiModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroFragment

class RecapErrorDialogBuilder(
    val message: GenericErrorUiModel,
    val fragment: DalriTroFragment,
) : (MaterialAlertDialogBuilder) -> Unit {
    override fun invoke(builder: MaterialAlertDialogBuilder) {
        val text = message.message
        builder.setMessage(text)
        val listener = RecapErrorActionListener(fragment)
        builder.setNeutralButton(builder.context.getText(2132018894), listener)
        builder.setPositiveButton(2132017998, null)
    }
}
