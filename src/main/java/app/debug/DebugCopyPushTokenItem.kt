/*
 * Draws the copy-push-token button as one lazy list item and gives it the onCopyFirebasePushToken
 * callback from the shared actions object.
 */
package app.debug

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

internal class DebugCopyPushTokenItem(
    private val actions: DebugConfigurationActions,
) :
    Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // When the tested bits of changed show no new input and the composer is skipping, the
        // group is skipped and its earlier output is kept.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            CopyPushTokenButton(
                0,
                composer,
                modifier = null,
                onCopyTokenFirebasePushToken = actions.onCopyFirebasePushToken,
            )
        }
    }
}
