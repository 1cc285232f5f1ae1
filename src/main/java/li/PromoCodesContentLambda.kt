/*
 * Composable content that renders a single button: the label comes from a string resource, a click
 * calls onBack, and the state's isModal flag is passed as the fifth argument.
 */
package li

import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import components.Buttons
import fr.quarevan.app.ui.module.loyalty.promocodes.PromoCodeState

class PromoCodesContentLambda(
    val viewModel: PromoCodeState,
    val onBack: Function0<Unit>
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, int: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((int and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val isModal = viewModel.isModal

            val content: @Composable () -> Unit = { Buttons.Button(
                stringResource(2132018186),
                null,
                onBack,
                null,
                isModal,
            ) }
            // The composable lambda is called through its Function2 form with changed flags 0.
            @Suppress("UNCHECKED_CAST")
            (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
        }
    }
}
