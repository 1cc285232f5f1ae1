package li

import L.d4_2
import L.e4_2
import androidx.compose.runtime.Composer

class PromoCodesScaffoldLambda(
    val uiState: e4_2
) : Function2<Composer, Int, Unit> {

    /**
     * Draws from uiState alone; nothing else captured affects the output.
     */
    override fun invoke(composer: Composer, int: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((int and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            d4_2.b(uiState, null, null, composer, 6)
        }
    }
}
