/*
 * Coroutine body that sends a single Unit through the view model's validateReferenceEvent; the
 * scope argument is not read.
 */
package app.g7connect

import fr.quarevan.app.ui.module.g7connect.G7ConnectViewModel
import kotlinx.coroutines.CoroutineScope

class EmitUnitSuspendLambda(
    val viewModel: G7ConnectViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.validateReferenceEvent.send(Unit)
    }
}
