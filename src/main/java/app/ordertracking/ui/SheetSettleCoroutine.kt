package app.ordertracking.ui

import androidx.compose.material.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * area: tracking. Launched by [ActionFlowLambda] once a warning-follow is dismissed for
 * good: the snackbar host says that the warning won't be shown again.
 */
class SheetSettleCoroutine(
    private val snackbarHostState: SnackbarHostState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snackbarHostState.showSnackbar("Cet avertissement ne sera plus affiché.")
    }
}
