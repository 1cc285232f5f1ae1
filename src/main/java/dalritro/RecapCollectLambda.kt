package dalritro

import fr.quarevan.app.core.onSuccess
import fr.quarevan.app.effect.Effect
import kotlinx.coroutines.CoroutineScope

class RecapCollectLambda(
    private val viewModel: DalriTroViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val result = viewModel.reloadCheckUseCase(Unit)
        // A failed check sends nothing. The reload effect is emitted only when shouldShow is set.
        onSuccess(result) {
            if (it.shouldShow)
                Effect.send(viewModel.reloadEffects, Unit)
        }
    }
}
