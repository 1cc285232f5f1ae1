/*
 * Composable slot that shows a SnackbarHost bound to the captured SnackbarHostState, using the
 * same unchanged-input skip check as the other content lambdas.
 */
package li

import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

class PromoCodesScaffoldLambda(
    val uiState: SnackbarHostState
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, int: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((int and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val content: @Composable () -> Unit = { SnackbarHost(uiState) }
            @Suppress("UNCHECKED_CAST")
            (content as Function2<Composer, Int, Unit>).invoke(composer, 6)
        }
    }
}
