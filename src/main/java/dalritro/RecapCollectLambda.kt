/*
 * Runs the view model's reload check once and hands the result to collectResult; when its block
 * runs with shouldShow true, a Unit reload effect is sent.
 */
package dalritro

import app.result.collectResult as onSuccess
import effect.send
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroViewModel
import kotlinx.coroutines.CoroutineScope

class RecapCollectLambda(
    private val viewModel: DalriTroViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val result = viewModel.reloadCheckUseCase(Unit)
        onSuccess(result) {
            if (it.shouldShow)
                viewModel.reloadEffects.send(Unit)
        }
    }
}
