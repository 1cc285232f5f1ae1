package dalritro

import app.error.GenericErrorUiModel
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroFragment

class RecapErrorDialogBuilder(
    val message: GenericErrorUiModel,
    val fragment: DalriTroFragment,
) : (A7.b_2) -> Unit {
    /**
     * Sets the error message and binds RecapErrorActionListener to the fragment; the final call
     * passes a null listener.
     */
    override fun invoke(builder: A7.b_2) {
        val text = message.message
        val params = builder.a
        params.f = text
        val listener = RecapErrorActionListener(fragment)
        params.k = params.a.getText(2132018894)
        params.l = listener
        builder.f(2132017998, null)
    }
}
